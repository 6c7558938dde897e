package com.obmetia.baseliabrary.bean;

/**
 * 接口返回的外层实体：{"code": "200", "message": "...", "data": {...}}
 * code is kept as a String, so the backend may send 200 or "200".
 */
public class BaseBean<T> {

    public String code;
    public String message;
    public T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
