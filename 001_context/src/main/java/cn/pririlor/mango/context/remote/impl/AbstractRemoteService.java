/*
 * Gives remote-layer service subclasses a logger named by their runtime class.
 */
package cn.pririlor.mango.context.remote.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Remote层实现的基类
 */
public abstract class AbstractRemoteService {

    protected final Logger log = LoggerFactory.getLogger(getClass());

}
