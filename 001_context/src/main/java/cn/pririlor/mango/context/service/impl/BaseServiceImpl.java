package cn.pririlor.mango.context.service.impl;

import cn.pririlor.mango.context.service.BaseService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base Class Implements For All Service
 * <p>
 */
public abstract class BaseServiceImpl implements BaseService {
	
    /**
     * getClass() names the logger after the concrete subclass.
     */
    protected final Logger log = LoggerFactory.getLogger(getClass());

}
