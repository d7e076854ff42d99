package cn.pririlor.mango.example.remote.impl;

import cn.pririlor.mango.context.remote.impl.AbstractRemoteServiceImpl;
import cn.pririlor.mango.example.domain.Item;
import cn.pririlor.mango.example.service.ItemService;
import cn.pririlor.mango.example.remote.RemoteItemService;
import cn.pririlor.mango.example.remote.dto.ItemDTO;
import cn.pririlor.mango.example.remote.dto.ItemFormDTO;
import cn.pririlor.mango.example.remote.dto.ItemQueryDTO;

import org.springframework.stereotype.Service;

/**
 * Item 远程服务实现
 */
@Service
public class RemoteItemServiceImpl extends AbstractRemoteServiceImpl<Item, ItemService, ItemQueryDTO, ItemFormDTO, ItemDTO>
        implements RemoteItemService {

}
