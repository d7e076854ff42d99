/*
 * Spring bean that implements ItemService by inheriting everything from
 * BaseMybatisInternalServiceImpl with ItemMapper and Item as type arguments, adding nothing of its
 * own.
 */
package cn.pririlor.mango.example.service.impl;

import cn.pririlor.mango.context.service.impl.BaseMybatisInternalServiceImpl;
import cn.pririlor.mango.example.domain.Item;
import cn.pririlor.mango.example.mapper.ItemMapper;
import cn.pririlor.mango.example.service.ItemService;

import org.springframework.stereotype.Service;

@Service
public class ItemServiceImpl extends BaseMybatisInternalServiceImpl<ItemMapper, Item> implements ItemService {
}
