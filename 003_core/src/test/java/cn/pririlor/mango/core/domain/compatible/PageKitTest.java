/*
 * Tests PageKit conversions between PageData, PageDTO and PageVO, and the empty results given for
 * null or empty input. It also tests PageVO's rounded-up page count and PageParamDTO's row start.
 */
package cn.pririlor.mango.core.domain.compatible;

import cn.pririlor.mango.core.domain.page.PageData;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class PageKitTest {

    @Test
    void pageDataTurnsIntoPageVOAndPageDTO() {
        PageData<Integer> data = new PageData<>();
        data.setRecords(Arrays.asList(1, 2));
        data.setTotal(12);

        // From PageData the total becomes totalCount and totalPage stays 0; PageData has no page
        // size to count pages with.
        PageVO<String> vo = PageKit.toPageVO(data, i -> "v" + i);
        assertThat(vo.getList()).containsExactly("v1", "v2");
        assertThat(vo.getTotalCount()).isEqualTo(12);
        assertThat(vo.getTotalPage()).isZero();

        PageDTO<String> dto = PageKit.toPageDTO(data, i -> "d" + i);
        assertThat(dto.getList()).containsExactly("d1", "d2");
        assertThat(dto.getTotalCount()).isEqualTo(12);

        // A PageDTO's own totalPage is carried into the PageVO as it stands.
        dto.setTotalPage(2);
        PageVO<Integer> fromDto = PageKit.toPageVO(dto, String::length);
        assertThat(fromDto.getList()).containsExactly(2, 2);
        assertThat(fromDto.getTotalPage()).isEqualTo(2);
    }

    @Test
    void missingPagesGiveEmptyResults() {
        // The casts pick the overload; a null page gives an empty list rather than null, and a
        // PageData with no records gives totalCount 0.
        assertThat(PageKit.toPageVO((PageData<Integer>) null, i -> i).getList()).isEmpty();
        assertThat(PageKit.toPageVO(new PageData<Integer>(), i -> i).getTotalCount()).isZero();
        assertThat(PageKit.toPageVO((PageDTO<Integer>) null, i -> i).getList()).isEmpty();
        assertThat(PageKit.toPageDTO(null, i -> i).getList()).isEmpty();
        PageDTO<Object> empty = PageKit.emptyPageDTO();
        // emptyPageDTO builds a new object on each call, yet its list cannot be added to.
        assertThat(empty).isNotSameAs(PageKit.emptyPageDTO());
        assertThatThrownBy(() -> empty.getList().add("x")).isInstanceOf(UnsupportedOperationException.class);
        assertThat(PageVO.emptyPageVO().getTotalPage()).isZero();
    }

    @Test
    void pageVOCountsPagesRoundingUp() {
        // 25 rows at 10 per page give 3 pages and 20 rows give exactly 2. A negative total gives
        // 0. A page size of 0 fails with a division by zero.
        assertThat(new PageVO<>(25, Collections.emptyList(), 10).getTotalPage()).isEqualTo(3);
        assertThat(new PageVO<>(20, Collections.emptyList(), 10).getTotalPage()).isEqualTo(2);
        assertThat(new PageVO<>(-1, Collections.emptyList(), 10).getTotalPage()).isZero();
        assertThatThrownBy(() -> new PageVO<>(5, Collections.emptyList(), 0)).isInstanceOf(ArithmeticException.class);
    }

    @Test
    void pageParamDTOComputesRowStart() {
        // Row start is (page - 1) * size: page 3 of size 10 is 20, page 3 of size 5 is 10, page 1
        // is 0, and the no-arg object also gives 0.
        PageParamDTO param = new PageParamDTO(3, 10);
        assertThat(param.getRowStart()).isEqualTo(20);
        param.setPageSize(5);
        assertThat(param.getRowStart()).isEqualTo(10);
        param.setCurrentPage(1);
        assertThat(param.getRowStart()).isZero();
        assertThat(new PageParamDTO().getRowStart()).isZero();
    }
}
