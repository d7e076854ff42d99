/*
 * Tests how GlobalExceptionHandler maps exceptions to a Result. Caller mistakes become code "400".
 * Field validation errors are joined into the description. Exceptions that carry a code pass on
 * that code and their message. Anything else goes to the overridable handleException, which gives
 * "500" unless a subclass changes it.
 */
package cn.pririlor.mango.context.exception;

import cn.pririlor.mango.core.domain.api.Result;
import cn.pririlor.mango.core.enums.support.ResultCode;
import cn.pririlor.mango.core.exception.CheckedException;
import cn.pririlor.mango.core.exception.CodeException;

import org.junit.jupiter.api.Test;
import org.springframework.core.MethodParameter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.mock.http.MockHttpInputMessage;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.web.bind.MethodArgumentNotValidException;

import static org.assertj.core.api.Assertions.assertThat;

class GlobalExceptionHandlerTest {

    private final GlobalExceptionHandler handler = new GlobalExceptionHandler();

    /**
     * Minimal bean whose name property gives the binding results and the MethodParameter something
     * real to point at.
     */
    public static class Form {
        private String name;

        public String getName() {
            return name;
        }
    }

    @Test
    void callerMistakesAreBadRequests() {
        // IllegalArgumentException, IllegalStateException and BindException are all expected to
        // give the code as the string "400".
        assertThat(handler.handleGlobalException(new IllegalArgumentException("x")).getCode()).isEqualTo("400");
        assertThat(handler.handleGlobalException(new IllegalStateException("x")).getCode()).isEqualTo("400");
        assertThat(handler.handleGlobalException(new BindException(new Form(), "form")).getCode()).isEqualTo("400");
        // An unreadable request body is also "400", and its description is the stock BAD_REQUEST
        // text, not the exception's own message "bad json".
        Result<Void> unreadable = handler.handleGlobalException(
                new HttpMessageNotReadableException("bad json", new MockHttpInputMessage(new byte[0])));
        assertThat(unreadable.getCode()).isEqualTo("400");
        assertThat(unreadable.getDesc()).isEqualTo(ResultCode.BAD_REQUEST.getDescription());
    }

    @Test
    void invalidArgumentsListTheirFieldErrors() throws Exception {
        // One rejected field gives a description of exactly "name:must not be blank"; with a
        // single error there is no "; " separator.
        BeanPropertyBindingResult binding = new BeanPropertyBindingResult(new Form(), "form");
        binding.rejectValue("name", "NotBlank", "must not be blank");
        // Parameter index -1 makes the MethodParameter stand for the method's return type; the
        // exception only needs some parameter to be built.
        MethodParameter parameter = new MethodParameter(Form.class.getMethod("getName"), -1);
        Result<Void> result = handler.handleGlobalException(new MethodArgumentNotValidException(parameter, binding));
        assertThat(result.getCode()).isEqualTo("400");
        assertThat(result.getDesc()).isEqualTo("name:must not be blank");
    }

    @Test
    void codedExceptionsPassTheirCodeAndMessage() {
        Result<Void> coded = handler.handleGlobalException(new CodeException("B100", "stock is empty"));
        assertThat(coded.getCode()).isEqualTo("B100");
        assertThat(coded.getDesc()).isEqualTo("stock is empty");
        // A checked exception with a code is handled the same way as the unchecked CodeException.
        Result<Void> checked = handler.handleGlobalException(new CheckedException("C200", "checked"));
        assertThat(checked.getCode()).isEqualTo("C200");
        assertThat(checked.getDesc()).isEqualTo("checked");
    }

    @Test
    void anythingElseFallsBackToTheOverridableHandler() {
        assertThat(handler.handleGlobalException(new Exception("x")).getCode()).isEqualTo("500");
        // Overriding handleException swaps the fallback, so the same plain Exception now gives
        // "403" instead of "500".
        GlobalExceptionHandler custom = new GlobalExceptionHandler() {
            @Override
            public Result<Void> handleException(Exception e) {
                return ResultCode.FORBIDDEN.toApiResult();
            }
        };
        assertThat(custom.handleGlobalException(new Exception("x")).getCode()).isEqualTo("403");
    }
}
