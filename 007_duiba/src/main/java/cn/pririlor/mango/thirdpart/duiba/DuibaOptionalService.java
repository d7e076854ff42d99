package cn.pririlor.mango.thirdpart.duiba;

/**
 * 兑吧拓展接口
 */
public interface DuibaOptionalService {
}
