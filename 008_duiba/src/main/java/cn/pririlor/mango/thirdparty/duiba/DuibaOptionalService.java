package cn.pririlor.mango.thirdparty.duiba;

/**
 * 业务上的可选服务
 */
public interface DuibaOptionalService {

}
