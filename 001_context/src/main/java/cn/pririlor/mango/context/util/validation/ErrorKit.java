/*
 * Joins a binding result's field errors into one message of field and default message pairs,
 * separated by semicolons.
 */
package cn.pririlor.mango.context.util.validation;

import java.util.stream.Collectors;

import org.springframework.validation.BindingResult;

/**
 * 校验错误信息
 */
public class ErrorKit {

    /**
     * 字段错误合并为一条消息，如 "name:不能为空; age:必须大于0"
     */
    public static String formatMessage(BindingResult bindingResult) {
        // With no field errors this gives an empty string; global errors are not part of
        // getFieldErrors.
        return bindingResult.getFieldErrors().stream()
                .map(error -> error.getField() + ":" + error.getDefaultMessage())
                .collect(Collectors.joining("; "));
    }
}
