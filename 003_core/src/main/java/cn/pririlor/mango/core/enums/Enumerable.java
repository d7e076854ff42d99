package cn.pririlor.mango.core.enums;

/**
 * 枚举相关
 *
 */
public interface Enumerable {

}
