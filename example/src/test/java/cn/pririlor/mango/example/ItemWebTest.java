/*
 * Drives the item endpoints over MockMvc with the full Spring context: adds through JSON posts,
 * paging and listing by query parameters, edits, error codes from the exception advice, and the
 * default veto of an unmodified BaseFrontController. Nothing is rolled back, so rows added here
 * stay for the rest of the run, and queries filter by names only these tests use.
 */
package cn.pririlor.mango.example;

import cn.pririlor.mango.context.web.controller.BaseFrontController;
import cn.pririlor.mango.core.domain.api.Result;
import cn.pririlor.mango.example.domain.Item;
import cn.pririlor.mango.example.domain.ItemForm;
import cn.pririlor.mango.example.domain.ItemQuery;
import cn.pririlor.mango.example.service.ItemService;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class ItemWebTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private ItemService itemService;

    private MockHttpServletRequestBuilder json(String path, String body) {
        // The X-Sso-Admin header with value 1 makes the request come from the signed-in admin,
        // whose name the add and edit hooks stamp on the row.
        return post(path).header("X-Sso-Admin", "1").contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private long add(String name) throws Exception {
        String answer = mvc.perform(json("/item/add", "{\"name\":\"" + name + "\"}"))
                .andExpect(jsonPath("$.code").value("200"))
                .andReturn().getResponse().getContentAsString();
        // JsonPath.read may return an Integer or a Long for the id, so it is cast to Number before
        // taking longValue.
        return ((Number) JsonPath.read(answer, "$.data.id")).longValue();
    }

    @Test
    void crudOverHttpAsTheSignedInAdmin() throws Exception {
        long first = add("web-a");
        add("web-b");
        // page and size are query parameters; page 1 of size 1 filtered by web-a has to hold
        // exactly the first item.
        mvc.perform(get("/item/page").param("name", "web-a").param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].id").value(first));
        // A creator that matches nothing yields an empty array, while ids set to the first item's
        // id yields that one row.
        mvc.perform(get("/item/list").param("creator", "nobody")).andExpect(jsonPath("$.data", hasSize(0)));
        mvc.perform(get("/item/list").param("ids", String.valueOf(first))).andExpect(jsonPath("$.data", hasSize(1)));
        // Edit answers with the saved item, its modifier already stamped by onEdit.
        mvc.perform(json("/item/edit", "{\"id\":" + first + ",\"name\":\"web-a2\"}"))
                .andExpect(jsonPath("$.data.modifier").value("张三"));
        // isDeleted 0 shows that a freshly added item starts out not deleted.
        mvc.perform(get("/item/info").param("id", String.valueOf(first)))
                .andExpect(jsonPath("$.data.name").value("web-a2"))
                .andExpect(jsonPath("$.data.creator").value("张三"))
                .andExpect(jsonPath("$.data.isDeleted").value(0));
    }

    @Test
    void pagesFollowPageAndSize() throws Exception {
        for (int i = 0; i < 3; i++) {
            add("paged");
        }
        // Three matches in pages of 2: page 2 holds the third row alone, while total still counts
        // all three.
        mvc.perform(get("/item/page").param("name", "paged").param("page", "2").param("size", "2"))
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.records", hasSize(1)));
    }

    @Test
    void mistakesAreAnsweredByTheAdvice() throws Exception {
        // Truncated JSON gives body code 400, info without an id gives 500, and edit without an id
        // gives 400, all as codes written by the exception advice.
        mvc.perform(json("/item/add", "{\"name\":")).andExpect(jsonPath("$.code").value("400"));
        mvc.perform(get("/item/info")).andExpect(jsonPath("$.code").value("500"));
        mvc.perform(json("/item/edit", "{\"name\":\"no id\"}")).andExpect(jsonPath("$.code").value("400"));
    }

    @Test
    void controllersVetoByDefault() {
        // The anonymous subclass keeps the base onAdd and onEdit, which refuse; setService wires
        // the service by hand because this controller is not a Spring bean.
        BaseFrontController<ItemQuery, ItemForm, Item, ItemService> vetoing =
                new BaseFrontController<ItemQuery, ItemForm, Item, ItemService>() {
                };
        vetoing.setService(itemService);
        ItemForm form = new ItemForm();
        form.setName("vetoed");
        Result<Item> added = vetoing.add(form);
        // Both add and edit answer 403, and the count below confirms that nothing was written.
        assertThat(added.getCode()).isEqualTo("403");
        form.setId(1L);
        assertThat(vetoing.edit(form).getCode()).isEqualTo("403");
        Item query = new Item();
        query.setName("vetoed");
        assertThat(itemService.count(query)).isZero();
    }
}
