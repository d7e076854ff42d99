/*
 * REST endpoints under /item, all inherited from BaseFrontController; this class only overrides
 * the add and edit hooks.
 */
package cn.pririlor.mango.example.web;

import cn.pririlor.mango.context.web.controller.BaseFrontController;
import cn.pririlor.mango.example.domain.Item;
import cn.pririlor.mango.example.domain.ItemForm;
import cn.pririlor.mango.example.domain.ItemQuery;
import cn.pririlor.mango.example.service.ItemService;
import cn.pririlor.mango.sso.util.AuthUtil;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/item")
public class ItemController extends BaseFrontController<ItemQuery, ItemForm, Item, ItemService> {

    /**
     * Stamps the creator from AuthUtil and returns true so the add goes ahead; the base hooks veto
     * with 403, as ItemWebTest shows.
     */
    @Override
    protected boolean onAdd(Item domain) {
        AuthUtil.setCreator(domain);
        return true;
    }

    /**
     * Stamps the modifier before the edit is saved; returning false here would block the edit.
     */
    @Override
    protected boolean onEdit(Item domain) {
        AuthUtil.setModifier(domain);
        return true;
    }
}
