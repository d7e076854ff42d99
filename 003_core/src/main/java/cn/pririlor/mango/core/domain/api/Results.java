/*
 * Static factories for Result values. success puts data into a result built from SUCCESS. The
 * failure helpers build results either from a code enum or from a raw code and description.
 */
package cn.pririlor.mango.core.domain.api;

import cn.pririlor.mango.core.enums.ResultCodeEnumerable;
import cn.pririlor.mango.core.enums.support.ResultCode;

/**
 * 返回值工具
 */
public class Results {

    public static <T> Result<T> success() {
        return success(null);
    }

    public static <T> Result<T> success(T data) {
        // The data is set on the result the enum returns; ResultsTest expects toApiResult to give
        // a new object on each call.
        Result<T> result = ResultCode.SUCCESS.toApiResult();
        result.setData(data);
        return result;
    }

    public static <T> Result<T> fail(String code, String desc) {
        // Failures built from a raw code and description carry no data.
        return new ApiResult<>(code, desc, null);
    }

    public static <T> Result<T> fail(ResultCodeEnumerable resultCode) {
        return resultCode.toApiResult();
    }

    public static <T> Result<T> badRequest() {
        return fail(ResultCode.BAD_REQUEST);
    }

    public static <T> Result<T> forbidden() {
        return fail(ResultCode.FORBIDDEN);
    }

    public static <T> Result<T> internalServerError() {
        return fail(ResultCode.INTERNAL_SERVER_ERROR);
    }
}
