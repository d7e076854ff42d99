package cn.pririlor.mango.core.enums;

import java.util.concurrent.TimeUnit;

/**
 * 缓存相关枚举
 *
 */
public interface CacheEnumerable extends CacheKeyEnumerable {
    /**
     * 缓存时长
     * @return 缓存时长
     */
    int getTime();

    /**
     * 时间单位
     * @return 时间单位
     */
    TimeUnit getUnit();
}
