package cn.pririlor.mango.thirdparty.duiba.api;

import cn.pririlor.mango.thirdparty.duiba.api.model.DuibaAppConfig;
import cn.pririlor.mango.thirdparty.duiba.api.model.UserInfo;
import cn.pririlor.mango.thirdparty.duiba.sdk.CreditConsumeParams;
import cn.pririlor.mango.thirdparty.duiba.sdk.CreditConsumeResult;

import javax.servlet.http.HttpServletRequest;

/**
 * Supplies the user, the app config and credit handling for one application; confirm and cancel
 * each settle a consumption by its order number.
 */
public interface DuibaCreditsOrderService {

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    UserInfo getUserInfo(HttpServletRequest request);

    /**
     * 应用配置
     */
    DuibaAppConfig getAppConfig();

    /**
     * 消费积分
     *
     * @param params 请求参数
     * @return 处理结果
     */
    CreditConsumeResult consumeCredits(CreditConsumeParams params);

    /**
     * 确认消费
     * @param orderNo 订单号
     */
    void confirmConsumeCredits(String orderNo);

    /**
     * 取消积分消费
     * @param orderNo 订单号
     * @param creditErrMsg 错误信息
     */
    void cancleConsumeCredits(String orderNo, String creditErrMsg);
}
