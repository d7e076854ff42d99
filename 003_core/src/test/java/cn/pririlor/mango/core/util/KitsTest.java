/*
 * Tests small helpers. BeanKit copies map values found by numeric string keys. StringKit keeps the
 * numeric parts of a split string. BooleanKit reads non-zero as true. MapKit transforms, links and
 * merges maps.
 */
package cn.pririlor.mango.core.util;

import cn.pririlor.mango.core.domain.BaseDomain;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class KitsTest {

    private static BaseDomain domain(String creator) {
        BaseDomain domain = new BaseDomain();
        domain.setCreator(creator);
        return domain;
    }

    @Test
    void beanKitCopiesByNumericKeys() {
        Map<Long, BaseDomain> map = new HashMap<>();
        map.put(1L, domain("one"));
        map.put(3L, domain("three"));

        // The copy has the same creator but is a different object from the map's value.
        BaseDomain copy = BeanKit.copyOne(map, "1", BaseDomain.class);
        assertThat(copy.getCreator()).isEqualTo("one");
        assertThat(copy).isNotSameAs(map.get(1L));
        // "12a", "-5" and a null map all give null.
        assertThat(BeanKit.copyOne(map, "12a", BaseDomain.class)).isNull();
        assertThat(BeanKit.copyOne(map, "-5", BaseDomain.class)).isNull();
        assertThat(BeanKit.copyOne(null, "1", BaseDomain.class)).isNull();

        // From "3,x,2,1" only keys that are numeric and present in the map are copied, in input
        // order: 3 then 1.
        assertThat(BeanKit.copyList(map, "3,x,2,1", BaseDomain.class))
                .extracting(BaseDomain::getCreator).containsExactly("three", "one");
        assertThat(BeanKit.copyList(null, "1", BaseDomain.class)).isEmpty();
    }

    @Test
    void stringKitKeepsOnlyNumericParts() {
        // Empty and non-numeric parts are dropped; the separator is a regex, so the pipe is
        // escaped, and a null separator gives an empty list.
        assertThat(StringKit.splitToLongList("1,,a,2", ",")).containsExactly(1L, 2L);
        assertThat(StringKit.splitToLongList("1|2", "\\|")).containsExactly(1L, 2L);
        assertThat(StringKit.splitToLongList("", ",")).isEmpty();
        assertThat(StringKit.splitToLongList("1,2", null)).isEmpty();
    }

    @Test
    void booleanKitTreatsNonZeroAsTrue() {
        // Null and 0 read as false; a non-zero value such as -1 reads as true.
        assertThat(BooleanKit.toBoolean(null)).isFalse();
        assertThat(BooleanKit.toBoolean(0)).isFalse();
        assertThat(BooleanKit.toBoolean(-1)).isTrue();
    }

    @Test
    void mapKitTransformsAndLinks() {
        Map<Long, String> map = new HashMap<>();
        map.put(1L, "a");
        map.put(2L, "b");
        assertThat(MapKit.transformKeys(map, String::valueOf)).containsEntry("1", "a").containsEntry("2", "b");
        assertThat(MapKit.transformValues(map, String::toUpperCase)).containsEntry(1L, "A");
        assertThat(MapKit.transformKeyValues(null, k -> k, v -> v)).isNull();

        Map<String, Integer> link = Collections.singletonMap("a", 10);
        // link sends each key of the first map through its value into the second map: 1 to "a" to
        // 10, while 2 to "b" finds nothing and maps to null, so both keys stay.
        Map<Long, Integer> linked = MapKit.link(map, link);
        assertThat(linked).containsEntry(1L, 10).containsEntry(2L, null).hasSize(2);
        assertThat(MapKit.link(map, null)).isNull();
    }

    @Test
    @SuppressWarnings("unchecked")
    void mapKitMergesValueMapsLaterWinsAndLeavesInnerMaps() {
        Map<String, Map<String, Integer>> first = new HashMap<>();
        first.put("k", Collections.singletonMap("x", 1));
        Map<String, Map<String, Integer>> second = new HashMap<>();
        Map<String, Integer> inner = new HashMap<>();
        inner.put("x", 2);
        inner.put("y", 3);
        second.put("k", inner);

        // The later map wins per inner key, so "x" becomes 2 and "y" 3; the null map between them
        // is skipped.
        Map<String, Map<String, Integer>> merged = MapKit.mergeValueMap(first, null, second);
        assertThat(merged.get("k")).containsEntry("x", 2).containsEntry("y", 3);
        // No maps at all give an empty result, while a null array gives null.
        assertThat(MapKit.mergeValueMap()).isEmpty();
        assertThat(MapKit.mergeValueMap((Map<String, Map<String, Integer>>[]) null)).isNull();
    }
}
