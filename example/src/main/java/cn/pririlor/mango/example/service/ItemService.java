/*
 * Item service contract: every operation comes from BaseMybatisInternalService, bound here to
 * ItemMapper and Item.
 */
package cn.pririlor.mango.example.service;

import cn.pririlor.mango.context.service.BaseMybatisInternalService;
import cn.pririlor.mango.example.domain.Item;
import cn.pririlor.mango.example.mapper.ItemMapper;

public interface ItemService extends BaseMybatisInternalService<ItemMapper, Item> {
}
