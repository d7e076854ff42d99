/*
 * Declares a public class whose single method takes any Exception, including checked and runtime
 * subtypes.
 */
package cn.pririlor.mango.context.exception;

public class CenterExceptionHandler {
	public void handleGlobalException(Exception ex) {
	}

}
