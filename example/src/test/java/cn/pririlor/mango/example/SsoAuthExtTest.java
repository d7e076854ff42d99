/*
 * Drives the SSO extension endpoints through MockMvc and picks the admin with the X-Sso-Admin
 * header. RequestTool looks that admin up in the JSON data loaded by SsoBasicConfiguration. The
 * expected names, ids and codes all come from that file, so editing it changes what these tests
 * must expect.
 */
package cn.pririlor.mango.example;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class SsoAuthExtTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void infoListsRoleDescriptionsThenResourcesAndTheUser() throws Exception {
        // Role descriptions come first, then resource codes in power-tree order, parents before
        // their children, as AdminPowerCacheService returns them.
        mvc.perform(get("/sso/auth/ext/info").header("X-Sso-Admin", "1"))
                .andExpect(jsonPath("$.roles", contains("管理员", "编辑", "menu", "item", "item:list", "report", "item:add")))
                .andExpect(jsonPath("$.user.adminId").value(1))
                .andExpect(jsonPath("$.user.username").value("张三"))
                .andExpect(jsonPath("$.user.account").value("zhangsan"));
    }

    @Test
    void menuIsTheTreeUnderTheMenuNodeWithDefaults() throws Exception {
        // The test expects default values for the menu fields, such as false for alwaysShow and
        // hidden, to be present in the output.
        mvc.perform(get("/sso/auth/ext/vue/menu").header("X-Sso-Admin", "1"))
                .andExpect(jsonPath("$[*].name", contains("条目管理", "报表")))
                .andExpect(jsonPath("$[0].component").value("Layout"))
                .andExpect(jsonPath("$[0].meta.title").value("条目管理"))
                .andExpect(jsonPath("$[0].children[0].path").value("list"))
                .andExpect(jsonPath("$[0].children[0].alwaysShow").value(false))
                .andExpect(jsonPath("$[1].redirect").value("/report/index"))
                .andExpect(jsonPath("$[1].path").value("/report"))
                .andExpect(jsonPath("$[1].hidden").value(false))
                .andExpect(jsonPath("$[1].meta.icon").value("system"));
        // With neither the header nor the sso_admin cookie, RequestTool finds no admin, so the
        // menu comes back as an empty array.
        mvc.perform(get("/sso/auth/ext/vue/menu")).andExpect(jsonPath("$", hasSize(0)));
    }
}
