package cn.pririlor.mango.thirdparty.duiba;

import cn.pririlor.mango.thirdparty.duiba.sdk.CreditConsumeParams;
import cn.pririlor.mango.thirdparty.duiba.sdk.CreditConsumeResult;

import javax.servlet.http.HttpServletRequest;

/**
 * 兑吧执行业务上的服务
 */
public interface DuibaCoreService {
    /**
     * 自动登录
     */
    String buildUrlWithSign(String app_key, String userIdOrName, String dcustom, String index);

    /**
     * 积分扣除
     *
     * @param callback 积分扣除回调
     * @param request  http请求基类
     * @param appKey   应用标识
     * @return 返回给兑吧服务器的处理结果
     */
    CreditConsumeResult consume(String appKey, String userIdOrName, HttpServletRequest request, ConsumeCallback callback);

    /**
     * Implemented by the caller of consume to carry out the deduction; it gets the parameters of
     * the Duiba request and returns the result meant for the reply.
     */
    interface ConsumeCallback {
        /**
         * 积分扣除
         *
         * @param params 兑吧回调请求中的参数
         * @return 第三方处理请求后返回的结果
         */
        CreditConsumeResult doConsume(CreditConsumeParams params);
    }

    /**
     * 发放积分结果回调接口
     *
     * @return 兑吧要求的结果字符串
     */
    String notifyResult(String appKey, String sign, HttpServletRequest request, NotifyCallback callback);

    /**
     * Receives the outcome passed to notifyResult; onFailure also carries a bizId, onSuccess only
     * the order number.
     */
    interface NotifyCallback {
        /**
         * 业务处理成功
         */
        void onSuccess(String orderNum);

        /**
         * 业务处理失败
         */
        void onFailure(String orderNum, String bizId);
    }
}
