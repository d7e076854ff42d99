/*
 * Stand-in for the Duiba wolf BeanUtils, which no package registry serves.
 * It hands the copying on to Spring's BeanUtils.copyProperties.
 */
package cn.com.duiba.wolf.utils;

import java.util.List;
import java.util.stream.Collectors;

public class BeanUtils {

    /**
     * A new instance of clazz with the properties of source; null gives null.
     */
    public static <T> T copy(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        T target = org.springframework.beans.BeanUtils.instantiateClass(clazz);
        org.springframework.beans.BeanUtils.copyProperties(source, target);
        return target;
    }

    public static <T> List<T> copyList(List<?> list, Class<T> clazz) {
        if (list == null) {
            return null;
        }
        return list.stream().map(item -> copy(item, clazz)).collect(Collectors.toList());
    }
}
