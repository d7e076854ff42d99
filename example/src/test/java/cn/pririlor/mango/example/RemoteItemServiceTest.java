/*
 * Checks the item service round trip through its DTOs against the database. A save inserts one
 * row, and a name query finds it both as a list and as a count. A second save that carries that
 * row's id renames it. Reading by id then shows the new name and an is-deleted flag of zero, and
 * the old name counts nothing.
 */
package cn.pririlor.mango.example;

import cn.pririlor.mango.example.remote.RemoteItemService;
import cn.pririlor.mango.example.remote.dto.ItemDTO;
import cn.pririlor.mango.example.remote.dto.ItemFormDTO;
import cn.pririlor.mango.example.remote.dto.ItemQueryDTO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Spring rolls back a test-managed transaction after each test by default, so the inserted row
 * never outlives this test.
 */
@SpringBootTest
@Transactional
class RemoteItemServiceTest {

    @Autowired
    private RemoteItemService remoteItemService;

    @Test
    void saveThenQueryThroughDTOs() {
        ItemFormDTO form = new ItemFormDTO();
        form.setName("remote");
        assertThat(remoteItemService.save(form)).isEqualTo(1);

        ItemQueryDTO query = new ItemQueryDTO();
        query.setName("remote");
        List<ItemDTO> found = remoteItemService.queryList(query);
        assertThat(found).hasSize(1);
        assertThat(remoteItemService.queryCount(query)).isEqualTo(1);

        Long id = found.get(0).getId();
        form.setId(id);
        form.setName("remote2");
        assertThat(remoteItemService.save(form)).isEqualTo(1);
        ItemDTO read = remoteItemService.queryById(id);
        assertThat(read.getName()).isEqualTo("remote2");
        assertThat(read.getIsDeleted()).isZero();
        assertThat(remoteItemService.queryCount(query)).isZero();
    }
}
