/*
 * Runs remote service calls through callbacks and turns any Throwable they raise into a
 * BizException, logging the caller and the JSON-encoded parameters first. The value-returning and
 * void execute pairs differ only in callback type. The overloads without an error code pass
 * ErrorCode.E9999999, and every overload routes failures to handleException.
 */
package cn.pririlor.mango.context.util.rpc;

import cn.com.duiba.boot.exception.BizException;
import cn.pririlor.mango.core.enums.ErrorCodeEnumerable;
import cn.pririlor.mango.core.enums.support.ErrorCode;

import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteServiceKit {
    private static final Logger log = LoggerFactory.getLogger(RemoteServiceKit.class);

    public static <T> T execute(ServiceCallback<T> callback, Object ... param) {
        return execute(callback, ErrorCode.E9999999, param);
    }

    public static <T> T execute(ServiceCallback<T> callback, ErrorCodeEnumerable errorCode, Object ... param) {
        // Returned as null only when the callback itself returns null, since handleException
        // always throws.
        T result = null;
        try {
            result = callback.doInService();
        } catch (Throwable t) {
            handleException(t, errorCode, param);
        }
        return result;
    }

    public static void execute(ServiceVoidCallback callback, Object ... param) {
        execute(callback, ErrorCode.E9999999, param);
    }

    public static void execute(ServiceVoidCallback callback, ErrorCodeEnumerable errorCode, Object ... param) {
        try {
            callback.doInService();
        } catch (Throwable t) {
            handleException(t, errorCode, param);
        }
    }

    /**
     * Always throws. An IllegalArgumentException keeps its message and takes the given code. Any
     * other Exception keeps its message with no code set here. Anything else, such as an Error, is
     * logged at error level and reported with the error code's description and code.
     */
    public static void handleException(Throwable t, ErrorCodeEnumerable errorCode, Object ... param) {
        if (t instanceof IllegalArgumentException) {
            log.info("参数异常 {}.{} param {}", InvokeKit.getPrevClassName(), InvokeKit.getPrevMethodName(), param == null ? null : JSON.toJSONString(param), t);
            throw new BizException(t.getMessage()).withCode(errorCode.getCode());
        } else if (t instanceof Exception) {
            log.info("远程服务异常 {}.{} param {}", InvokeKit.getPrevClassName(), InvokeKit.getPrevMethodName(), param == null ? null : JSON.toJSONString(param), t);
            throw new BizException(t.getMessage());
        } else {
            log.error("远程服务异常 {}.{} param {}", InvokeKit.getPrevClassName(), InvokeKit.getPrevMethodName(), param == null ? null : JSON.toJSONString(param), t);
            throw new BizException(errorCode.getDescription()).withCode(errorCode.getCode());
        }
    }

    public interface ServiceCallback<T> {
        T doInService();
    }

    public interface ServiceVoidCallback {
        void doInService();
    }
}
