/*
 * Unchecked counterpart of CheckedException, holding a string error code set once in the
 * constructor next to the message.
 */
package cn.pririlor.mango.core.exception;

/**
 * 带错误码的业务异常
 */
public class CodeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String code;

    public CodeException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
