/*
 * Tests that RemoteServiceKit.execute returns a callback's value and turns a thrown exception or
 * error into BizException. It also tests that PreconditionKit throws BizException with the given
 * message. The last test checks that InvokeKit names the test method that calls through a helper
 * class.
 */
package cn.pririlor.mango.context.util.rpc;

import cn.com.duiba.boot.exception.BizException;
import cn.pririlor.mango.context.util.validation.PreconditionKit;
import cn.pririlor.mango.core.enums.support.ErrorCode;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.catchThrowableOfType;

class RemoteServiceKitTest {

    @Test
    void executeReturnsTheValueAndRunsVoidCallbacks() {
        // The trailing arguments 1 and "a" do not change the returned value.
        assertThat(RemoteServiceKit.execute(() -> "ok", 1, "a")).isEqualTo("ok");
        AtomicBoolean ran = new AtomicBoolean();
        RemoteServiceKit.execute(() -> ran.set(true));
        assertThat(ran).isTrue();
    }

    @Test
    void illegalArgumentKeepsItsMessageAndTakesTheCode() {
        // An IllegalArgumentException keeps its message "bad id" but takes the E9999999 code.
        BizException e = catchThrowableOfType(() -> RemoteServiceKit.execute(() -> {
            throw new IllegalArgumentException("bad id");
        }, 7), BizException.class);
        assertThat(e.getMessage()).isEqualTo("bad id");
        assertThat(e.getCode()).isEqualTo(ErrorCode.E9999999.getCode());
    }

    @Test
    void otherExceptionsKeepTheirMessageWithoutCode() {
        // The cast picks the void-callback overload and a null varargs array is accepted; an
        // IllegalStateException keeps its message and gets no code.
        BizException e = catchThrowableOfType(() -> RemoteServiceKit.execute((RemoteServiceKit.ServiceVoidCallback) () -> {
            throw new IllegalStateException("down");
        }, (Object[]) null), BizException.class);
        assertThat(e.getMessage()).isEqualTo("down");
        assertThat(e.getCode()).isNull();
    }

    @Test
    void errorsTakeTheDescriptionAndCode() {
        // An Error such as StackOverflowError is caught as well; the BizException takes the
        // E9999999 description as its message and the E9999999 code.
        BizException e = catchThrowableOfType(() -> RemoteServiceKit.execute(() -> {
            throw new StackOverflowError();
        }), BizException.class);
        assertThat(e.getMessage()).isEqualTo(ErrorCode.E9999999.getDescription());
        assertThat(e.getCode()).isEqualTo(ErrorCode.E9999999.getCode());
    }

    @Test
    void preconditionKitThrowsWithTheMessage() {
        // Checks that pass return normally, so these messages are never used.
        PreconditionKit.checkArgument(true, "never");
        PreconditionKit.notNull("x", "never");
        assertThatThrownBy(() -> PreconditionKit.checkArgument(false, "must be true"))
                .isInstanceOf(BizException.class).hasMessage("must be true");
        // A PreconditionKit failure carries a null code, unlike execute, which adds E9999999 for
        // an IllegalArgumentException.
        BizException e = catchThrowableOfType(() -> PreconditionKit.notNull(null, "must not be null"), BizException.class);
        assertThat(e.getMessage()).isEqualTo("must not be null");
        assertThat(e.getCode()).isNull();
    }

    @Test
    void invokeKitNamesTheCallerOfTheKit() {
        // Probe is the class calling InvokeKit, so its frames are skipped and the name reported is
        // this test method.
        assertThat(Probe.ask()).isEqualTo(RemoteServiceKitTest.class.getName() + ".invokeKitNamesTheCallerOfTheKit");
    }

    static class Probe {
        static String ask() {
            return InvokeKit.getPrevClassName() + "." + InvokeKit.getPrevMethodName();
        }
    }
}
