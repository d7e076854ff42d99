package cn.pririlor.mango.core.domain.api;

import java.io.Serializable;

/**
 * 请求
 *
 */
public interface Request extends Serializable {
}
