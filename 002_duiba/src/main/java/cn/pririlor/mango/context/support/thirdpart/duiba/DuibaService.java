package cn.pririlor.mango.context.support.thirdpart.duiba;

import cn.com.duiba.credits.sdk.CreditConsumeParams;
import cn.com.duiba.credits.sdk.CreditConsumeResult;

import javax.servlet.http.HttpServletRequest;

/**
 * Every method takes the same appKey and appSecret pair. consume and notifyResult take the
 * incoming servlet request and hand the business step to
 * a caller-supplied callback, which for consume maps CreditConsumeParams to CreditConsumeResult.
 */
public interface DuibaService {

	/**
	 * 拼装兑吧跳转的url
	 *
	 * @param appKey   appKey
	 * @param appSecret secret
	 * @param uid      用户ID
	 * @param redirect 跳转的目标地址
	 * @return
	 */
	String buildUrlWithSign(String appKey, String appSecret, String uid, String redirect);

	/**
	 * 积分兑换请求处理
	 *
	 * @param appKey
	 * @param appSecret
	 * @param request
	 * @param consumeCallback
	 * @return
	 */
	String consume(String appKey, String appSecret, HttpServletRequest request, ConsumeCallback consumeCallback);

	/**
	 * 处理兑吧兑换结果通知
	 *
	 * @param appKey
	 * @param appSecret
	 * @param request
	 * @param notifyCallback
	 * @return
	 */
	String notifyResult(String appKey, String appSecret, HttpServletRequest request, NotifyCallback notifyCallback);

	/**
	 * 兑换结果通知的回调
	 */
	public interface NotifyCallback {
		/**
		 * 成功
		 *
		 * @param uid
		 */
		void onSuccess(String uid);

		/**
		 * 失败
		 *
		 * @param msg
		 * @param uid
		 */
		void onFailure(String msg, String uid);
	}

	/**
	 * 执行兑换处理的回调
	 */
	public interface ConsumeCallback {
		/**
		 * 积分兑换执行方法
		 *
		 * @param params 兑换请求参数
		 * @return 兑换结果
		 */
		CreditConsumeResult doConsume(CreditConsumeParams params);
	}
}
