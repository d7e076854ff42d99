package cn.pririlor.mango.core.util;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * MapKit
 */
public class MapKit {

    /**
     * 转换map key
     *
     * @param map         被转换的map
     * @param keyFunction 转换 key方法
     * @param <K1>        转换前 key
     * @param <K2>        转换后 key
     * @param <V>         value值
     * @return
     */
    public static <K1, K2, V> Map<K2, V> transformKeys(Map<K1, V> map, Function<K1, K2> keyFunction) {
        return transformKeyValues(map, keyFunction, Function.identity());
    }

    /**
     * 转换map value
     *
     * @param map           被转换的map
     * @param valueFunction 转换 value方法
     * @param <K>           key
     * @param <V1>          转换前 value
     * @param <V2>          转换后 value
     * @return
     */
    public static <K, V1, V2> Map<K, V2> transformValues(Map<K, V1> map, Function<V1, V2> valueFunction) {
        return transformKeyValues(map, Function.identity(), valueFunction);
    }

    /**
     * 转换map key 和 map value
     *
     * @param map          被转换的map
     * @param keyFunction  转换 key方法
     * @param valFunction  转换 value方法
     * @param <K1>         转换前 key
     * @param <K2>         转换后 key
     * @param <V1>         转换前 value
     * @param <V2>         转换后 value
     * @return
     */
    public static <K1, K2, V1, V2> Map<K2, V2> transformKeyValues(Map<K1, V1> map,
                                                                  Function<K1, K2> keyFunction,
                                                                  Function<V1, V2> valFunction) {
        if (map == null) {
            // A null map gives null, not an empty map, so callers must check the result.
            return null;
        }
        Map<K2, V2> newMap = new HashMap<>(map.size());
        // If two old keys turn into the same new key, only one value survives, and the HashMap
        // order decides which.
        map.forEach((k1, v1) -> newMap.put(keyFunction.apply(k1), valFunction.apply(v1)));
        return newMap;
    }

    /**
     * 两个Map 关联
     *
     * @param map  被转换的map
     * @param link 关联map
     * @param <K>  key
     * @param <KV> map 的value / link的key
     * @param <V>  link的value
     * @return
     */
    public static <K, KV, V> Map<K, V> link(Map<K, KV> map, Map<KV, V> link) {
        if (map == null || link == null) {
            // Null is returned when either map is null.
            return null;
        }
        Map<K, V> newMap = new HashMap<>(map.size());
        // A value with no match in link becomes a null entry, so every key of map is kept.
        map.forEach((k, v) -> newMap.put(k, link.get(v)));
        return newMap;
    }

    /**
     * 两个map 中的值是map， 将其合并
     *
     * @param maps  被合并的map
     * @param <K>   map的key
     * @param <K1>  子map的key
     * @param <V1>  子map的value
     * @return 合并后的map
     */
    @SafeVarargs
    public static <K, K1, V1> Map<K, Map<K1, V1>> mergeValueMap(Map<K, Map<K1, V1>>... maps) {
        // This is null only when a null array is passed; calling with no arguments returns an
        // empty map.
        if (maps == null) {
            return null;
        }
        Map<K, Map<K1, V1>> valueMap = new HashMap<>();
        for (Map<K, Map<K1, V1>> map : maps) {
            if (map == null || map.isEmpty()) {
                continue;
            }
            for (Map.Entry<K, Map<K1, V1>> entry : map.entrySet()) {
                // The first sub-map seen for a key is copied, and later ones are put into that copy,
                // so the callers' sub-maps stay as they are; on a shared inner key the later map's
                // value wins.
                Map<K1, V1> merge = valueMap.get(entry.getKey());
                if (merge == null) {
                    valueMap.put(entry.getKey(), new HashMap<>(entry.getValue()));
                } else {
                    merge.putAll(entry.getValue());
                }
            }
        }
        return valueMap;
    }
}
