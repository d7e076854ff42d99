package cn.pririlor.mango.core.enums;

import java.util.Objects;

/**
 * 起编码的枚举
 *
 */
public interface CodeEnumerable<K> extends Enumerable {

    /**
     * 枚举的type code
     * @return / type code
     */
    K getCode();

    /**
     * 是否是这个code
     * @param code desc
     * @return true/false
     */
    default boolean is(K code) {
        // getCode() must not return null; a null argument gives false.
        return this.getCode().equals(code);
    }

    /**
     * 作为int 返回
     * @return / result
     */
    default int intCode() {
        // Parses the code's string form, so a non-numeric code throws NumberFormatException.
        return Integer.valueOf(Objects.toString(this.getCode()));
    }

}
