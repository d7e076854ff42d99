/*
 * Scans the cn.pririlor.mango.sso package for Spring components, and is applied after the SSO
 * basic auto-configuration.
 */
package cn.pririlor.mango.sso;

import cn.com.duiba.sso.api.SsoBasicConfiguration;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.context.annotation.ComponentScan;

@ComponentScan("cn.pririlor.mango.sso")
@AutoConfigureAfter(SsoBasicConfiguration.class)
public class MangoSsoAutoConfiguration {
}
