package cn.pririlor.mango.thirdpart.duiba;

import cn.com.duiba.credits.sdk.CreditConsumeParams;
import cn.com.duiba.credits.sdk.CreditConsumeResult;

import javax.servlet.http.HttpServletRequest;

/**
 * 兑吧接口
 */
public interface DuibaCoreService {
    /**
     * 回调消耗
     *
     * @param appKey
     * @param appSecret
     * @param request
     * @param callback
     * @return
     */
    public String consume(String appKey, String appSecret, HttpServletRequest request, ConsumeCallback callback);

    /**
     * 获取兑吧免登陆地址
     *
     * @param url       兑吧免登陆地址
     * @param appKey
     * @param appSecret
     * @param uid       用户id
     * @return
     */
    public String buildUrlWithSign(String url, String appKey, String appSecret, String uid);

    /**
     * 处理兑吧结果通知
     *
     * @param appKey
     * @param appSecret
     * @param request
     * @param callback
     * @return
     */
    public String notifyResult(String appKey, String appSecret, HttpServletRequest request, NotifyCallback callback);

    /**
     * Passed to consume; turns one credit consume request's parameters into the result for that
     * consumption.
     */
    interface ConsumeCallback {
        public CreditConsumeResult doConsume(CreditConsumeParams creditConsumeParams);
    }

    /**
     * Passed to notifyResult; each outcome is keyed by order id, and only a failure also carries
     * an error message.
     */
    interface NotifyCallback {
        public void onSuccess(String orderId);

        public void onFailure(String orderId, String errorMsg);
    }
}
