/*
 * Enum of general result codes pairing HTTP-style integer codes with descriptions; ApiResult turns
 * the integer into a string such as "400".
 */
package cn.pririlor.mango.core.enums.support;

import cn.pririlor.mango.core.enums.ResultCodeEnumerable;

/**
 * 通用返回码
 *
 */
public enum ResultCode implements ResultCodeEnumerable {

    SUCCESS(200, "成功"),
    BAD_REQUEST(400, "请求参数错误"),
    FORBIDDEN(403, "没有权限"),
    INTERNAL_SERVER_ERROR(500, "服务器内部错误");

    /**
     * An Integer code, whereas ErrorCode keeps a String code.
     */
    private final Integer code;

    private final String description;

    ResultCode(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
