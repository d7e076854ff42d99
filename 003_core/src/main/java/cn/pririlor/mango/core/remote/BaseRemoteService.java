package cn.pririlor.mango.core.remote;

import java.io.Serializable;
import java.util.List;

/**
 * QueryList & queryCount & record
 *
 * @param <QueryDTO>
 * @param <FormDTO>
 * @param <DTO>
 */
public interface BaseRemoteService<QueryDTO extends Serializable, FormDTO extends Serializable, DTO extends Serializable> extends RemoteService {

    /**
     * 分页查询，根据条件
     *
     * @param dto
     * @return
     */
    List<DTO> queryList(QueryDTO dto);

    /**
     * dto 该条件下的记录条数
     *
     * @param dto
     * @return
     */
    long queryCount(QueryDTO dto);

    /**
     * dto 如果主键ID不为空，则是修改逻辑，否则是新增
     *
     * @param dto
     * @return
     */
    int save(FormDTO dto);

    /**
     * dto 根据主键获取完整的dto
     *
     * @param id
     * @return
     */
    DTO queryById(Long id);
}
