/*
 * Marker subclass of BaseDomain for query objects; it adds only a serialVersionUID.
 */
package cn.pririlor.mango.core.domain;

public class BaseQueryDomain extends BaseDomain {

    private static final long serialVersionUID = 1L;

}
