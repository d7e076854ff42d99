/*
 * Builds two things for the admin of the current request: role and permission data, and the Vue
 * menu tree the front end needs. getCurrentAuthInfo merges role descriptions and permission
 * resource strings into one list and copies the admin's details into a user view. listVueMenu
 * takes this system's power tree and keeps the entries the admin holds that also carry JSON. It
 * turns each into a menu item from that JSON or from defaults, then builds a tree from parent id 0
 * and returns the children of the top-level node named "菜单". The admin's power cache comes from
 * getPowerCache through reflection; on any failure it is null, and the menu is empty.
 */
package cn.pririlor.mango.sso.service;

import cn.com.duiba.sso.api.domain.dto.AdminDto;
import cn.com.duiba.sso.api.domain.dto.PowerDto;
import cn.com.duiba.sso.api.domain.dto.RoleDto;
import cn.com.duiba.sso.api.remoteservice.RemotePermissionService;
import cn.com.duiba.sso.api.service.power.AdminPowerCacheService;
import cn.com.duiba.sso.api.service.power.PowerCache;
import cn.com.duiba.sso.api.service.power.PowerTreeCache;
import cn.com.duiba.sso.api.service.power.PowerTreeService;
import cn.com.duiba.sso.api.tool.RequestTool;
import cn.com.duiba.sso.api.tool.SystemInfo;
import cn.pririlor.mango.core.domain.tree.TreeBuilder;
import cn.pririlor.mango.sso.model.AuthInfoVO;
import cn.pririlor.mango.sso.model.UserVO;
import cn.pririlor.mango.sso.model.VueMenuVO;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SsoAuthExtService {

    private static final Logger log = LoggerFactory.getLogger(SsoAuthExtService.class);

    /**
     * Collaborators injected by Spring: remote role lookup, the per-admin power cache and the
     * per-system power tree.
     */
    @Resource
    private RemotePermissionService remotePermissionService;
    @Resource
    private AdminPowerCacheService adminPowerCacheService;
    @Resource
    private PowerTreeService powerTreeService;


    public AuthInfoVO getCurrentAuthInfo() {
        // 用户信息
        AuthInfoVO authInfoVO = new AuthInfoVO();

        // 用户角色
        List<String> rolesAndResources = new ArrayList<>();
        // Roles are looked up by this system's id and the request's admin id; a null or empty
        // result adds no names.
        List<RoleDto> roleDtos = remotePermissionService.getAdminAllRoles(SystemInfo.getThisSystemId(), RequestTool.getAdminId());
        if (CollectionUtils.isNotEmpty(roleDtos)) {
            // Each role adds its description text rather than an id, and duplicate descriptions
            // are kept.
            List<String> roles = roleDtos.stream().map(RoleDto::getDescription).collect(Collectors.toList());
            rolesAndResources.addAll(roles);
        }
        // 权限资源
        Set<String> powerRes = adminPowerCacheService.getAllPowerRes(RequestTool.getAdminId());
        // Resource strings follow the role descriptions in the same list, so the client sees roles
        // and resources as one list of strings.
        rolesAndResources.addAll(powerRes);
        authInfoVO.setRoles(rolesAndResources);

        // 用户信息
        AdminDto admin = RequestTool.getAdmin();
        // The user view takes the id, name, account and email of the admin bound to the request.
        UserVO userVO = new UserVO();
        userVO.setAdminId(admin.getId());
        userVO.setUsername(admin.getName());
        userVO.setAccount(admin.getAccount());
        userVO.setEmail(admin.getEmail());
        authInfoVO.setUser(userVO);

        return authInfoVO;
    }

    public List<VueMenuVO> listVueMenu() {
        PowerCache powerCache = getPowerCache();
        // Null means the reflective lookup failed or returned some other type, so no menu is
        // shown.
        if (powerCache == null) {
            return Collections.emptyList();
        }

        PowerTreeCache powerTreeCache = powerTreeService.getPowerTreeCache(SystemInfo.getThisSystemId());
        // The tree view is read as a flat list, and the hierarchy is rebuilt below from each
        // item's parentId.
        List<PowerDto> treeView = powerTreeCache.getPowerTree().getTreeView();
        if (CollectionUtils.isEmpty(treeView)) {
            return Collections.emptyList();
        }
        // An item is kept only if its id is in the admin's power id set and its JSON is non-blank.
        List<VueMenuVO> menus = treeView.stream().filter(item -> powerCache.getPowerIdSet().contains(item.getId())
                && StringUtils.isNotBlank(item.getJson())).map(item -> {
            VueMenuVO menu = new VueMenuVO();
            menu.setId(item.getId());
            menu.setParentId(item.getParentId());
            menu.setName(item.getName());

            if (CollectionUtils.isNotEmpty(item.getUrls())) {
                // The first URL in the collection's iteration order becomes the default path;
                // copying to an ArrayList allows index access.
                menu.setPath(new ArrayList<>(item.getUrls()).get(0));
            }

            if (StringUtils.isNotBlank(item.getJson())) {
                // Fields present in the JSON win; missing ones default to the first URL as path,
                // hidden false, redirect "noredirect", component "Layout" and alwaysShow true.
                VueMenuVO jsonMenu = JSON.parseObject(item.getJson(), VueMenuVO.class);
                menu.setPath(jsonMenu.getPath() == null ? menu.getPath() : jsonMenu.getPath());
                menu.setHidden(jsonMenu.getHidden() == null ? false : jsonMenu.getHidden());
                menu.setRedirect(jsonMenu.getRedirect() == null ? "noredirect" : jsonMenu.getRedirect());
                menu.setComponent(jsonMenu.getComponent() == null ? "Layout" : jsonMenu.getComponent());
                menu.setAlwaysShow(jsonMenu.getAlwaysShow() == null ? true : jsonMenu.getAlwaysShow());
                // Meta is not covered above: when it is missing, each item gets a new MenuMetaVo
                // built from fixed values.
                menu.setMeta(jsonMenu.getMeta() == null ? new VueMenuVO.MenuMetaVo("tile", "system", true) : jsonMenu.getMeta());

            }


            return menu;
        }).collect(Collectors.toList());

        // If no items survive the filter, the result is an empty list and no tree is built.
        if (CollectionUtils.isEmpty(menus)) {
            return Collections.emptyList();
        }
        // 0L is passed as the root parent id, and the returned node's children are the top-level
        // menu entries.
        VueMenuVO vueMenuVO = TreeBuilder.buildTreeByParentId(menus, 0L);
        // Only the first top-level node named "菜单" is used; if there is none, a blank VueMenuVO
        // stands in, and its children are returned.
        VueMenuVO menuVO = vueMenuVO.getChildren().stream().filter(item -> "菜单".equals(item.getName())).findFirst().orElse(new VueMenuVO());
        return menuVO.getChildren();
    }


    /**
     * 通过反射获取当前用户的权限缓存，失败时返回null
     */
    protected PowerCache getPowerCache() {
        try {
            // Forced access lets a non-public getPowerCache be invoked; the admin id of the
            // current request is its only argument.
            Object powerCache = MethodUtils.invokeMethod(adminPowerCacheService, true, "getPowerCache", RequestTool.getAdminId());
            // instanceof is false for null too, so a null result and a wrong type both give null.
            if (!(powerCache instanceof PowerCache)) {
                return null;
            }
            return (PowerCache) powerCache;
        } catch (Exception e) {
            // Every exception, including a missing method, is logged as a warning and turned into
            // null.
            log.warn("获取sso权限异常", e);
            return null;
        }
    }


}
