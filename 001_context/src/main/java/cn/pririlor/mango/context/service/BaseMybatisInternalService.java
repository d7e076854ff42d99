package cn.pririlor.mango.context.service;

import cn.pririlor.mango.context.mapper.BaseMybatisInternalMapper;
import cn.pririlor.mango.core.domain.BaseDomain;
import cn.pririlor.mango.core.domain.page.PageData;

import java.util.List;
import java.util.Map;

/**
 * Base Class Definition For MybatisGenerator Internal Service
 * <p>
 */
public interface BaseMybatisInternalService<M extends BaseMybatisInternalMapper<T>, T extends BaseDomain> extends BaseService {

    /**
     * Exposes the mapper for queries that these base methods don't cover.
     */
    M getMapper();

    /**
     * deleteByPrimaryKey(物理删除)
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Long id);

    /**
     * insert(插入)
     *
     * @param record
     * @return
     */
    int insert(T record);

    /**
     * insertSelective(插入，null值字段不操作)
     *
     * @param record
     * @return
     */
    int insertSelective(T record);

    /**
     * The implementation rejects empty lists and lists over 500.
     */
    int insertBatch(List<T> list);

    /**
     * selectByPrimaryKey(根据主键查询)
     *
     * @param id
     * @return
     */
    T getById(Long id);

    /**
     * updateByPrimaryKeySelective(修改)
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(T record);

    /**
     * updateByPrimaryKey(修改，包含了为null的值)
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(T record);

    /**
     * save(保存:会按实体对象的id字段进行判断是否为update操作还是insert操作)
     *
     * @param record
     * @return
     */
    int save(T record);

    /**
     * list(获取第一页的记录，最多500条)
     *
     * @return
     */
    List<T> list();

    /**
     * list(根据条件获取所有满足条件的列表而不分页)<br>
     * <p>
     * 默认不分页，全量查询，有可能会导致OOM
     *
     * @param query
     * @return
     */
    List<T> list(T query);

    /**
     * 根据条件和查询数量限定来获取相应的数据
     *
     * @param query
     * @param size  最多获取多少条记录
     * @return
     */
    List<T> list(T query, int size);

    /**
     * Sets only the ids on a fresh query object, so no other condition applies.
     */
    List<T> listByIds(List<Long> ids);

    /**
     * 以Map方式返回
     *
     * @param query
     * @return
     */
    Map<Long, T> map(T query);

    /**
     * The result is keyed by id, and the later row wins on a duplicate id. When nothing matches,
     * an immutable empty map is returned.
     */
    Map<Long, T> mapByIds(List<Long> ids);

    /**
     * 根据条件获取某一个对象，如果有多个值，则获取其中的第一个
     *
     * @param query
     * @return
     */
    T getOne(T query);

    /**
     * count(获取满足条件的总数)
     *
     * @param query
     * @return
     */
    long count(T query);

    /**
     * page(分页查询)
     *
     * @param query
     * @param page
     * @param size
     * @return
     */
    PageData<T> page(T query, int page, int size);


    /**
     * page(分页查询)
     *
     * @param query
     * @return
     */
    PageData<T> page(T query);

    /**
     * 插入一条数据
     *
     * @param record
     * @return 返回插入后的对象，该对象应该有id的信息
     */
    T add(T record);

    /**
     * 编辑一条数据
     *
     * @param record
     * @return 返回修改后的对象
     */
    T edit(T record);


    /**
     * 逻辑删除
     *
     * @param id
     * @return
     */
    int deleteLogically(Long id);
}
