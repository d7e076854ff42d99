package cn.pririlor.mango.example.remote;

import cn.pririlor.mango.core.remote.BaseRemoteService;
import cn.pririlor.mango.example.remote.dto.ItemDTO;
import cn.pririlor.mango.example.remote.dto.ItemFormDTO;
import cn.pririlor.mango.example.remote.dto.ItemQueryDTO;

/**
 * Item 远程服务
 */
public interface RemoteItemService extends BaseRemoteService<ItemQueryDTO, ItemFormDTO, ItemDTO> {

}
