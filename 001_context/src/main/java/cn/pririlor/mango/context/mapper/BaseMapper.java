package cn.pririlor.mango.context.mapper;

/**
 * Base Class For All Mapper
 * <p>
 */
public interface BaseMapper {

}
