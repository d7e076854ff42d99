package cn.pririlor.mango.core.enums;

/**
 * 缓存key相关枚举
 *
 */
public interface CacheKeyEnumerable extends Enumerable {

}
