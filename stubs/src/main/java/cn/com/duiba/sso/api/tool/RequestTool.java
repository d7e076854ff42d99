/*
 * Part of the plain stand-in for the Duiba SSO client. Nobody signs in here: the signed-in admin
 * is the one whose id the current request names, in the header X-Sso-Admin or else the cookie
 * sso_admin, when SsoData holds that admin. Otherwise there is no admin and both methods give null.
 */
package cn.com.duiba.sso.api.tool;

import cn.com.duiba.sso.api.SsoData;
import cn.com.duiba.sso.api.domain.dto.AdminDto;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.util.WebUtils;

public class RequestTool {

    public static final String ADMIN_HEADER = "X-Sso-Admin";

    public static final String ADMIN_COOKIE = "sso_admin";

    public static Long getAdminId() {
        AdminDto admin = getAdmin();
        return admin == null ? null : admin.getId();
    }

    public static AdminDto getAdmin() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (!(attributes instanceof ServletRequestAttributes)) {
            return null;
        }
        HttpServletRequest request = ((ServletRequestAttributes) attributes).getRequest();
        String adminId = request.getHeader(ADMIN_HEADER);
        Cookie cookie = WebUtils.getCookie(request, ADMIN_COOKIE);
        if (adminId == null && cookie != null) {
            adminId = cookie.getValue();
        }
        if (adminId == null || !adminId.trim().matches("\\d+")) {
            return null;
        }
        return SsoData.current().getAdmin(Long.valueOf(adminId.trim()));
    }
}
