package cn.pririlor.mango.core.enums;

/**
 * 编码、描述 枚举
 *
 */
public interface CodeDescriptionEnumerable<K, V> extends CodeEnumerable<K> {

    /**
     * 描述
     * @return / description
     */
    V getDescription();

}
