package com.dalveren.sz.szhttp.dto;

/**
 * 接口返回的通用信封：业务码、信息和数据。err_code 为 0 表示成功。
 */
public class Result<T> {
    public int err_code;
    public String err_msg;
    public T data;

    @Override
    public String toString() {
        return "Result{err_code=" + err_code + ", err_msg='" + err_msg + "', data=" + data + '}';
    }
}
