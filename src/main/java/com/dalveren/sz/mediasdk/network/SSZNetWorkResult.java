/*
 * A server answer of the media SDK's requests: the raw text, its status code and message, and its
 * "data" part as text.
 */
package com.dalveren.sz.mediasdk.network;

public class SSZNetWorkResult {
    private String responseString;
    private int status;
    private String msg;
    private String data;

    public String getResponseString() {
        return responseString;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
