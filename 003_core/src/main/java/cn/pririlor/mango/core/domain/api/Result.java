/*
 * Response contract carrying a string status code, a message and a typed data payload, each
 * exposed through a getter and setter pair.
 */
package cn.pririlor.mango.core.domain.api;

import io.swagger.annotations.ApiModelProperty;

/**
 * 返回值
 *
 */
public interface Result<T> extends Response {

    @ApiModelProperty("状态码")
    String getCode();

    void setCode(String code);

    @ApiModelProperty("消息")
    String getDesc();

    void setDesc(String desc);

    @ApiModelProperty("返回数据")
    T getData();

    void setData(T data);
}
