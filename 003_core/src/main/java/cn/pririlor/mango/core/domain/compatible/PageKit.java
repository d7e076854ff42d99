/*
 * Builds empty PageDTO and PageVO pages and converts a PageDTO or PageData page into a PageVO or
 * PageDTO of another element type. Each conversion maps every record in order through the caller's
 * function and copies the counts the source has. A null source or null record list returns a
 * freshly constructed page with default fields instead of throwing.
 */
package cn.pririlor.mango.core.domain.compatible;

import cn.pririlor.mango.core.domain.page.PageData;

import java.util.Collections;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 分页工具类 兼容
 *
 */
public abstract class PageKit {

    public static final int PAGE_SIZE_10 = 10;

    public static <T> PageDTO<T> emptyPageDTO() {
        PageDTO<T> pageDTO = new PageDTO<T>();
        pageDTO.setList(Collections.emptyList());
        pageDTO.setTotalCount(0);
        pageDTO.setTotalPage(0);
        return pageDTO;
    }

    public static <T> PageVO<T> emptyPageVO() {
        PageVO<T> pageVO = new PageVO<T>();
        pageVO.setList(Collections.emptyList());
        pageVO.setTotalCount(0);
        pageVO.setTotalPage(0);
        return pageVO;
    }


    public static <DTO, VO> PageVO<VO> toPageVO(PageDTO<DTO> pageDTO,
                                                Function<? super DTO, ? extends VO> mapper) {
        PageVO<VO> pageVO = new PageVO<VO>();

        // With no source, the result keeps PageVO's defaults: an empty list and zero counts.
        if (pageDTO == null || pageDTO.getList() == null) {
            return pageVO;
        }

        pageVO.setList(pageDTO.getList().stream().map(mapper).collect(Collectors.toList()));

        pageVO.setTotalCount(pageDTO.getTotalCount());
        pageVO.setTotalPage(pageDTO.getTotalPage());
        return pageVO;
    }

    public static <DTO, VO> PageVO<VO> toPageVO(PageData<DTO> pageData,
                                                Function<? super DTO, ? extends VO> mapper) {

        PageVO<VO> pageVO = new PageVO<VO>();
        if (pageData == null || pageData.getRecords() == null) {
            return pageVO;
        }

        pageVO.setList(pageData.getRecords().stream().map(mapper).collect(Collectors.toList()));

        // PageData supplies no page count, so totalPage stays 0. The long total is cast to int, so
        // only its low 32 bits survive above Integer.MAX_VALUE.
        pageVO.setTotalCount((int) pageData.getTotal());
        return pageVO;
    }

    public static <DTO, VO> PageDTO<VO> toPageDTO(PageData<DTO> pageData,
                                                  Function<? super DTO, ? extends VO> mapper) {

        PageDTO<VO> pageDTO = new PageDTO<VO>();
        if (pageData == null || pageData.getRecords() == null) {
            return pageDTO;
        }

        pageDTO.setList(pageData.getRecords().stream().map(mapper).collect(Collectors.toList()));

        // totalPage is left unset here, and the same int cast applies to the total.
        pageDTO.setTotalCount((int) pageData.getTotal());

        return pageDTO;
    }

}
