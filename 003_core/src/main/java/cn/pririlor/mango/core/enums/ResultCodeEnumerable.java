package cn.pririlor.mango.core.enums;

import cn.pririlor.mango.core.domain.api.ApiResult;

/**
 * 转换成 api result
 *
 */
public interface ResultCodeEnumerable extends CodeDescriptionEnumerable<Integer, String> {

    /**
     * 输出api result
     * @return / api result
     */
    default <T> ApiResult<T> toApiResult() {
        // Each call builds a new ApiResult from this Integer-coded constant.
        return new ApiResult<>(this);
    }

}
