/*
 * Error-code contract with a String code and description that can wrap itself in an ApiResult.
 */
package cn.pririlor.mango.core.enums;

import cn.pririlor.mango.core.domain.api.ApiResult;

/**
 * 错误码枚举
 *
 */
public interface ErrorCodeEnumerable extends CodeDescriptionEnumerable<String, String> {

    /**
     * 输出api result
     * @return / api result
     */
    default <T> ApiResult<T> toApiResult() {
        return new ApiResult<>(this);
    }

}
