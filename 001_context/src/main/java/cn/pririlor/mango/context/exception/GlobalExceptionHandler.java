/*
 * Turns exceptions thrown while handling a web request into a Result body for the caller.
 * handleGlobalException tests the exception against a fixed list of types and returns on the first
 * match, so a type must be tested before any of its supertypes or the earlier branch takes it.
 * Argument and binding errors become bad-request results, CodeException and CheckedException pass
 * their own code and message through, and everything else falls to handleException. Because
 * @ExceptionHandler lists no types, Spring takes the handled type from the parameter, here
 * Exception.
 */
package cn.pririlor.mango.context.exception;

import cn.pririlor.mango.context.util.validation.ErrorKit;
import cn.pririlor.mango.core.domain.api.Result;
import cn.pririlor.mango.core.domain.api.Results;
import cn.pririlor.mango.core.enums.support.ResultCode;
import cn.pririlor.mango.core.exception.CheckedException;
import cn.pririlor.mango.core.exception.CodeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 全局异常处理，返回消息给调用方，根据不同的异常来返回异常
 * <p>
 */
public class GlobalExceptionHandler {
    /**
     * Built from getClass(), so a subclass logs under its own class name.
     */
    protected final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * 全局异常处理   特定的异常返回特定的msg  其他的未知异常交由handleException处理
     *
     * @param e 捕获的异常
     * @return 返回结果
     */
    @ExceptionHandler
    @ResponseBody
    public Result<Void> handleGlobalException(Exception e) {
        // Argument and state errors, including those thrown by Spring Assert in the service layer,
        // become a plain bad request and are logged only at debug.
        if (e instanceof IllegalArgumentException) {
            log.debug("不合法的参数", e);
            return Results.badRequest();
        }
        if (e instanceof IllegalStateException) {
            log.debug("不合法的状态", e);
            return Results.badRequest();
        }

        if (e instanceof MethodArgumentNotValidException) {
            log.info("方法参数无效异常", e);
            // The message is built from the binding result by ErrorKit, so the caller sees the
            // validation errors instead of a bare bad-request message.
            String desc = ErrorKit.formatMessage(((MethodArgumentNotValidException) e).getBindingResult());
            return Results.fail(ResultCode.BAD_REQUEST.getCode().toString(), desc);
        }
        if (e instanceof HttpMessageNotReadableException) {
            log.info("方法参数无效异常", e);
            return Results.fail(ResultCode.BAD_REQUEST);
        }
        if (e instanceof BindException) {
            log.info("参数绑定异常", e);
            return Results.badRequest();
        }
        if (e instanceof CodeException) {
            log.info("内部业务异常", e);
            // Business exceptions carry their own result code, which is returned with the
            // exception message.
            return Results.fail(((CodeException) e).getCode(), e.getMessage());
        }
        if (e instanceof CheckedException) {
            log.warn("检查的异常", e);
            return Results.fail(((CheckedException) e).getCode(), e.getMessage());
        }

        // Public and separate, so a subclass can override only the fallback for unlisted
        // exceptions.
        return handleException(e);
    }


    /**
     * 其他未知异常
     *
     * @param e 捕获的异常
     * @return 服务器内部错误结果
     */
    public Result<Void> handleException(Exception e) {
        log.warn("未知异常", e);
        return Results.internalServerError();
    }

}
