/*
 * Serves the SSO extension service over HTTP GET under /sso/auth/ext. /info returns the current
 * admin's roles, resources and user details, and /vue/menu returns that admin's Vue menu tree,
 * each by calling the service directly.
 */
package cn.pririlor.mango.sso.web.contoller;

import cn.pririlor.mango.sso.model.AuthInfoVO;
import cn.pririlor.mango.sso.model.VueMenuVO;
import cn.pririlor.mango.sso.service.SsoAuthExtService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sso/auth/ext")
public class SsoAuthExtController {

    @Resource
    private SsoAuthExtService ssoAuthExtService;
    /**
     * vue 权限相关接口
     */
    @GetMapping("/info")
    public AuthInfoVO info() {
        return ssoAuthExtService.getCurrentAuthInfo();
    }

    /**
     * 获取vue菜单
     */
    @GetMapping("/vue/menu")
    private List<VueMenuVO> vueMenu() {
        return ssoAuthExtService.listVueMenu();
    }

}
