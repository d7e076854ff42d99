/*
 * Plain stand-in for the Duiba SSO client (a sign-in service, not rebuilt here).
 * An auto-configuration that reads the admins, roles and powers from a JSON file
 * (property sso.stand-in.data, default classpath:sso-data.json) and makes the beans
 * that the project calls. Nobody signs in: RequestTool takes the admin named by each request.
 */
package cn.com.duiba.sso.api;

import cn.com.duiba.sso.api.remoteservice.RemotePermissionService;
import cn.com.duiba.sso.api.service.power.AdminPowerCacheService;
import cn.com.duiba.sso.api.service.power.PowerTreeService;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.Resource;

@Configuration
public class SsoBasicConfiguration {

    @Bean
    public SsoData ssoData(@Value("${sso.stand-in.data:classpath:sso-data.json}") Resource data) throws IOException {
        try (InputStream in = data.getInputStream()) {
            SsoData ssoData = JSON.parseObject(in, SsoData.class);
            SsoData.current = ssoData;
            return ssoData;
        }
    }

    @Bean
    public RemotePermissionService remotePermissionService(SsoData ssoData) {
        return new RemotePermissionService(ssoData);
    }

    @Bean
    public AdminPowerCacheService adminPowerCacheService(SsoData ssoData) {
        return new AdminPowerCacheService(ssoData);
    }

    @Bean
    public PowerTreeService powerTreeService(SsoData ssoData) {
        return new PowerTreeService(ssoData);
    }
}
