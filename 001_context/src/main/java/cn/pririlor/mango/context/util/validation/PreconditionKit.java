/*
 * Guard helpers that throw a BizException carrying the caller's message when a condition is false
 * or a reference is null, and return quietly otherwise.
 */
package cn.pririlor.mango.context.util.validation;

import cn.com.duiba.boot.exception.BizException;

public class PreconditionKit {

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new BizException(message);
        }
    }

    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new BizException(message);
        }
    }
}
