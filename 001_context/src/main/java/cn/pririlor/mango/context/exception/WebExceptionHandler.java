/*
 * Declares a public class in the same exception package, with no fields or methods.
 */
package cn.pririlor.mango.context.exception;

public class WebExceptionHandler {

}
