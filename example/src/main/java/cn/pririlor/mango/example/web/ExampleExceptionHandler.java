package cn.pririlor.mango.example.web;

import cn.pririlor.mango.context.exception.GlobalExceptionHandler;

import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 应用的全局异常处理，沿用 GlobalExceptionHandler 的规则
 */
@RestControllerAdvice
public class ExampleExceptionHandler extends GlobalExceptionHandler {
}
