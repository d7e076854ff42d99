package cn.pririlor.mango.core.domain.api;

import java.io.Serializable;

/**
 * 返回
 *
 */
public interface Response extends Serializable {
}
