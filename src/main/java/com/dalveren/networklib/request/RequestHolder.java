/*
 * Mutable box carrying one built OkHttp Request, which HttpNetwork reads before starting calls.
 */
package com.dalveren.networklib.request;

import okhttp3.Request;

public class RequestHolder {
    public Request request;

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
