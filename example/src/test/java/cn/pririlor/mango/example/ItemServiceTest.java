/*
 * Exercises ItemService through the full Spring context: batch insert limits, insert-or-update
 * through save, lookups by example, ids and page, edit, and logical versus physical delete.
 * Queries are Items with only name set, so each test uses its own names to keep its rows apart.
 * @Transactional rolls back each test, so its rows do not outlast it.
 */
package cn.pririlor.mango.example;

import cn.pririlor.mango.core.domain.page.PageData;
import cn.pririlor.mango.example.domain.Item;
import cn.pririlor.mango.example.service.ItemService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

@SpringBootTest
@Transactional
class ItemServiceTest {

    @Autowired
    private ItemService itemService;

    private static Item item(String name) {
        Item item = new Item();
        item.setName(name);
        return item;
    }

    private static List<Item> items(String name, int count) {
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(item(name));
        }
        return list;
    }

    @Test
    void insertBatchTakesOneToFiveHundredRecords() {
        // 500 items are accepted and counted; the empty list and 501 items below both throw
        // IllegalArgumentException, so callers have to split larger lists themselves.
        assertThat(itemService.insertBatch(items("batch", 500))).isEqualTo(500);
        assertThat(itemService.count(item("batch"))).isEqualTo(500);
        // The second argument caps the result: three rows come back out of 500 matches.
        assertThat(itemService.list(item("batch"), 3)).hasSize(3);
        // list() with no filter must return no more than 500 rows, although the table holds at
        // least the 500 just inserted.
        assertThat(itemService.list()).hasSizeLessThanOrEqualTo(500);
        assertThatThrownBy(() -> itemService.insertBatch(Collections.emptyList())).isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> itemService.insertBatch(items("batch", 501))).isInstanceOf(IllegalArgumentException.class);
    }

    @Test
    void saveInsertsWithoutIdAndUpdatesWithOne() {
        Item item = item("saved");
        // save on an item without id inserts it, returns 1 and writes the generated id back into
        // the object.
        assertThat(itemService.save(item)).isEqualTo(1);
        assertThat(item.getId()).isNotNull();
        Item change = new Item();
        change.setId(item.getId());
        change.setCreator("someone");
        // change carries only id and creator; reading afterwards shows name unchanged, so save
        // with an id updates just the non-null fields.
        itemService.save(change);
        Item read = itemService.getById(item.getId());
        assertThat(read.getName()).isEqualTo("saved");
        assertThat(read.getCreator()).isEqualTo("someone");
    }

    @Test
    void readsByQueryAndIds() {
        Item a = itemService.add(item("read-a"));
        Item b = itemService.add(item("read-b"));
        // insert is used here instead of add because its return value is not needed; read-c is
        // later found only through the page query.
        itemService.insert(item("read-c"));

        Map<Long, Item> map = itemService.map(item("read-a"));
        assertThat(map).containsOnlyKeys(a.getId());
        assertThat(itemService.mapByIds(Arrays.asList(a.getId(), b.getId())).get(b.getId()).getName()).isEqualTo("read-b");
        assertThat(itemService.listByIds(Arrays.asList(b.getId()))).extracting(Item::getName).containsExactly("read-b");
        assertThat(itemService.getOne(item("read-b")).getId()).isEqualTo(b.getId());
        // A query matching nothing gives null from getOne and an empty map from map.
        assertThat(itemService.getOne(item("none"))).isNull();
        assertThat(itemService.map(item("none"))).isEmpty();

        // Page 1 of size 10 holds the single read-c row, so page numbers start at 1.
        PageData<Item> page = itemService.page(item("read-c"), 1, 10);
        assertThat(page.getTotal()).isEqualTo(1);
        assertThat(page.getRecords()).extracting(Item::getName).containsExactly("read-c");
        PageData<Item> none = itemService.page(item("none"));
        assertThat(none.getTotal()).isZero();
        // With no match, page reports total 0 and leaves records null rather than empty, so
        // callers have to check for null.
        assertThat(none.getRecords()).isNull();
    }

    @Test
    void editAndDelete() {
        Item item = itemService.add(item("edit"));
        Item change = new Item();
        change.setId(item.getId());
        change.setName("edited");
        itemService.edit(change);
        assertThat(itemService.getById(item.getId()).getName()).isEqualTo("edited");
        // edit requires an id; an item without one throws IllegalArgumentException.
        assertThatThrownBy(() -> itemService.edit(item("no id"))).isInstanceOf(IllegalArgumentException.class);

        // deleteLogically sets isDeleted to 1 and keeps the row, which getById still returns while
        // count skips it; deleteByPrimaryKey then removes the row, so getById gives null.
        assertThat(itemService.deleteLogically(item.getId())).isEqualTo(1);
        assertThat(itemService.getById(item.getId()).getIsDeleted()).isEqualTo(1);
        assertThat(itemService.count(item("edited"))).isZero();
        assertThat(itemService.deleteByPrimaryKey(item.getId())).isEqualTo(1);
        assertThat(itemService.getById(item.getId())).isNull();
    }
}
