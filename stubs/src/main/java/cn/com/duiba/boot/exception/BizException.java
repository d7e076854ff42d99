/*
 * Stand-in for the Duiba boot BizException, which no package registry serves.
 */
package cn.com.duiba.boot.exception;

public class BizException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String code;

    public BizException(String message) {
        super(message);
    }

    public BizException withCode(String code) {
        this.code = code;
        return this;
    }

    public String getCode() {
        return code;
    }
}
