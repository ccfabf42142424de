package com.dalveren.okretrofit;

/**
 * ApiResponse built from the network layer's response.
 */
public class Response<T> extends ApiResponse<T> {
    public final com.dalveren.networklib.response.ApiResponse<T> raw;

    public Response(com.dalveren.networklib.response.ApiResponse<T> raw) {
        super(raw.getCode(), raw.getMessage(), raw.getData());
        this.raw = raw;
    }
}
