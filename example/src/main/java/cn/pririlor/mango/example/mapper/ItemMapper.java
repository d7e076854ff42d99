package cn.pririlor.mango.example.mapper;

import cn.pririlor.mango.context.mapper.BaseMybatisInternalMapper;
import cn.pririlor.mango.example.domain.Item;

/**
 * 条目Mapper，语句见 mapper/ItemMapper.xml
 */
public interface ItemMapper extends BaseMybatisInternalMapper<Item> {
}
