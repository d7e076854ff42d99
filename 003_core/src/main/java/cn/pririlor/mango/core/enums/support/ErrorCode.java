/*
 * Enum of general error codes; its one constant pairs the string code with the description used
 * for system errors.
 */
package cn.pririlor.mango.core.enums.support;

import cn.pririlor.mango.core.enums.ErrorCodeEnumerable;

/**
 * 通用错误码
 *
 */
public enum ErrorCode implements ErrorCodeEnumerable {

    /**
     * ResultsTest expects this code to parse to the int 9999999.
     */
    E9999999("9999999", "系统异常");

    private final String code;

    private final String description;

    ErrorCode(String code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
