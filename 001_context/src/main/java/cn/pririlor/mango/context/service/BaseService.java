package cn.pririlor.mango.context.service;

/**
 * Base Class For All Service
 * <p>
 */
public interface BaseService {

}
