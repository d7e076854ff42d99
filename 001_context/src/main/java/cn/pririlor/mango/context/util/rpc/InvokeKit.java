/*
 * Walks the current thread's stack to name the class and method that called into whatever class
 * calls these helpers.
 */
package cn.pririlor.mango.context.util.rpc;

/**
 * 调用栈工具：找出调用某个工具类的类和方法
 */
public class InvokeKit {

    /**
     * 调用 InvokeKit 的那个类之外、最近的一个调用者的类名
     */
    public static String getPrevClassName() {
        return getPrevElement().getClassName();
    }

    /**
     * 调用 InvokeKit 的那个类之外、最近的一个调用者的方法名
     */
    public static String getPrevMethodName() {
        return getPrevElement().getMethodName();
    }

    private static StackTraceElement getPrevElement() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0 getStackTrace, 1 getPrevElement, 2 getPrevXxx, 3 调用 InvokeKit 的类
        int i = 3;
        // The loop then passes over further consecutive frames of that same class, so a helper
        // reached through several of its own methods still reports its outside caller; it stops at
        // the last frame if no other class appears.
        String kitClassName = stack[i].getClassName();
        while (i < stack.length - 1 && kitClassName.equals(stack[i].getClassName())) {
            i++;
        }
        return stack[i];
    }
}
