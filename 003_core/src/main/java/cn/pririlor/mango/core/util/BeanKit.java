/*
 * Copies values from a map keyed by Long id into a target class. The ids come either as one
 * numeric string or as a comma-separated list, which StringKit parses.
 */
package cn.pririlor.mango.core.util;

import cn.com.duiba.wolf.utils.BeanUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class BeanKit {

    /**
     * Map中通过key获取拷贝后的值
     *
     * @param map  原值的map集合
     * @param key  获取值的key
     * @param clas 需要拷贝的class类型
     * @return 拷贝后的值
     */
    public static <S, T> T copyOne(Map<Long, S> map, String key, Class<T> clas) {
        // Only plain digit strings pass, so keys such as "-1" or "1,2" return null rather than
        // being parsed.
        if (map == null || StringUtils.isEmpty(key) || !StringUtils.isNumeric(key)) {
            return null;
        }
        // A key with no entry in the map passes a null source to BeanUtils.copy.
        return BeanUtils.copy(map.get(Long.valueOf(key)), clas);
    }

    /**
     * Map中通过key(逗号可分隔的key)集合获取 获取拷贝后的值集合
     *
     * @param map  原值的map集合
     * @param key  获取值的key(逗号可分隔的key)
     * @param clas 需要拷贝的class类型
     * @return
     */
    public static <S, T> List<T> copyList(Map<Long, S> map, String key, Class<T> clas) {
        if (map == null) {
            return Collections.emptyList();
        }
        List<Long> longIdList = StringKit.splitToLongList(key, ",");
        // Ids with no map entry are dropped and order follows the key string; "1,x,3" with only 3
        // mapped yields one copy.
        return longIdList.stream()
                .map(map::get)
                .filter(Objects::nonNull)
                .map(t -> BeanUtils.copy(t, clas))
                .collect(Collectors.toList());
    }
}
