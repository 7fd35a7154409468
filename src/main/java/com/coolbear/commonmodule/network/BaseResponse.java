package com.coolbear.commonmodule.network;

/**
 * The server's answer to every call: ret 200 is success, msg says why not, data is the result.
 */
public class BaseResponse<T> {
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return ret == 200;
    }
}
