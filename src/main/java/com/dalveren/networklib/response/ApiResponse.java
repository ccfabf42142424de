/*
 * Typed facade over a ResponseWrapper: every getter forwards to the wrapper, so body caching and
 * lazy decoding happen there, and getData returns the decoded R.
 */
package com.dalveren.networklib.response;

import java.io.IOException;

public class ApiResponse<R> {
    public ResponseWrapper<R> response;

    public ApiResponse(ResponseWrapper response) {
        this.response = response;
    }

    public int getCode() {
        return response.getCode();
    }

    public byte[] getBytes() throws IOException {
        return response.getBytes();
    }

    public ResponseHeaders getHeaders() {
        return response.getHeaders();
    }

    public String getMessage() {
        return response.getMessage();
    }

    public R getData() {
        return response.getData();
    }
}
