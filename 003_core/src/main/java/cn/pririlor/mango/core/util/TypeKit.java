package cn.pririlor.mango.core.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeKit {

    /**
     * 类的泛型父类上的实际类型参数
     */
    public static Type[] getActualTypes(Class<?> clazz) {
        return ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments();
    }
}
