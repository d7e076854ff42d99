/*
 * Parses a delimited string into Long values, skipping parts that are empty or not plain digits.
 */
package cn.pririlor.mango.core.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class StringKit {

    public static List<Long> splitToLongList(String str, String split) {
        if (StringUtils.isEmpty(str) || StringUtils.isEmpty(split)) {
            return Collections.emptyList();
        }
        // The separator is a regex; "1,,a,2" split on "," yields [1, 2], and a digit run too long
        // for a long makes parseLong throw.
        String[] strings = str.split(split);
        // isNumeric treats "" as numeric, so empty parts are skipped explicitly
        return Arrays.stream(strings)
                .filter(s -> StringUtils.isNotEmpty(s) && StringUtils.isNumeric(s))
                .map(Long::parseLong)
                .collect(Collectors.toList());
    }
}
