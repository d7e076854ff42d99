/*
 * Tests that result factories and code enums give results whose code is the enum's code as a
 * string and whose description is the enum's description. It also tests the numeric helpers is and
 * intCode.
 */
package cn.pririlor.mango.core.domain.api;

import cn.pririlor.mango.core.enums.CodeEnumerable;
import cn.pririlor.mango.core.enums.support.ErrorCode;
import cn.pririlor.mango.core.enums.support.ResultCode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class ResultsTest {

    @Test
    void resultsCarryTheCodeOfTheirEnum() {
        Result<String> ok = Results.success("data");
        assertThat(ok.getCode()).isEqualTo("200");
        assertThat(ok.getData()).isEqualTo("data");
        assertThat(Results.badRequest().getCode()).isEqualTo("400");
        assertThat(Results.forbidden().getCode()).isEqualTo("403");
        assertThat(Results.internalServerError().getCode()).isEqualTo("500");
        Result<Void> fail = Results.fail("E1", "wrong");
        assertThat(fail.getCode()).isEqualTo("E1");
        assertThat(fail.getDesc()).isEqualTo("wrong");
    }

    @Test
    void bothCodeEnumsTurnIntoApiResults() {
        // ErrorCode's string code and description pass through unchanged.
        ApiResult<Object> error = ErrorCode.E9999999.toApiResult();
        assertThat(error.getCode()).isEqualTo(ErrorCode.E9999999.getCode());
        assertThat(error.getDesc()).isEqualTo(ErrorCode.E9999999.getDescription());
        ApiResult<Object> badRequest = ResultCode.BAD_REQUEST.toApiResult();
        assertThat(badRequest.getCode()).isEqualTo("400");
        assertThat(badRequest.getDesc()).isEqualTo(ResultCode.BAD_REQUEST.getDescription());
        // Two toApiResult calls must give distinct objects, so changing one result cannot affect
        // another.
        assertThat(badRequest).isNotSameAs(ResultCode.BAD_REQUEST.toApiResult());
    }

    @Test
    void isAndIntCode() {
        assertThat(ResultCode.BAD_REQUEST.is(400)).isTrue();
        assertThat(ResultCode.BAD_REQUEST.is(403)).isFalse();
        // is(null) gives false rather than throwing.
        assertThat(ResultCode.BAD_REQUEST.is(null)).isFalse();
        assertThat(ResultCode.FORBIDDEN.intCode()).isEqualTo(403);
        assertThat(ErrorCode.E9999999.intCode()).isEqualTo(9999999);
        // A lambda is enough because code is the only abstract method; intCode parses the code, so
        // "E1" throws NumberFormatException.
        CodeEnumerable<String> nonNumeric = () -> "E1";
        assertThatThrownBy(nonNumeric::intCode).isInstanceOf(NumberFormatException.class);
    }
}
