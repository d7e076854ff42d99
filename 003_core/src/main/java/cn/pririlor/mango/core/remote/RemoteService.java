package cn.pririlor.mango.core.remote;

/**
 * 远程接口调用的标志
 */
public interface RemoteService {

}
