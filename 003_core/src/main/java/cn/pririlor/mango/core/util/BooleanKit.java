package cn.pririlor.mango.core.util;

public class BooleanKit {

    /**
     * 状态值转boolean
     *
     * @param value 值  null 返回false
     * @return
     */
    public static boolean toBoolean(Integer value) {
        // Any non-zero value, negatives included, counts as true.
        return value != null && value != 0;
    }
}
