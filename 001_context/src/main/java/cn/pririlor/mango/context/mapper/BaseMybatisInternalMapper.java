/*
 * Declares the generic row operations for one domain type T keyed by a Long primary key; the
 * service layer returns the int and long results of these methods unchanged.
 */
package cn.pririlor.mango.context.mapper;

import cn.pririlor.mango.core.domain.BaseDomain;

import java.util.List;

/**
 * Base Class For MybatisGenerator Internal Mapper
 * <p>
 */
public interface BaseMybatisInternalMapper<T extends BaseDomain> extends BaseMapper {

    int deleteByPrimaryKey(Long id);

    int insert(T record);

    int insertSelective(T record);

    T selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(T record);

    int updateByPrimaryKey(T record);

    List<T> selectList(T query);

    long selectCount(T query);

    int insertBatch(List<T> list);

}
