/*
 * Mutable Result implementation holding a string code, a description and typed data; it can be
 * built from any code-description enum.
 */
package cn.pririlor.mango.core.domain.api;

import cn.pririlor.mango.core.enums.CodeDescriptionEnumerable;

import java.util.Objects;

/**
 * 接口返回值
 */
public class ApiResult<T> implements Result<T> {

    private static final long serialVersionUID = 1L;

    private String code;

    private String desc;

    private T data;

    public ApiResult() {
    }

    /**
     * 由编码枚举构建，编码和描述都转为字符串
     */
    public ApiResult(CodeDescriptionEnumerable<?, ?> codeEnum) {
        // Objects.toString turns an Integer code such as 400 into "400", and a null code or
        // description into the string "null"; data starts as null.
        this(Objects.toString(codeEnum.getCode()), Objects.toString(codeEnum.getDescription()), null);
    }

    public ApiResult(String code, String desc, T data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public void setData(T data) {
        this.data = data;
    }
}
