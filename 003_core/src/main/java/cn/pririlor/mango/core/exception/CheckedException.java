/*
 * Checked exception that carries a string error code next to its message; the code is fixed at
 * construction.
 */
package cn.pririlor.mango.core.exception;

/**
 * 带错误码的检查异常
 */
public class CheckedException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String code;

    public CheckedException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
