/*
 * Mutable box that carries one OkHttp Call so it can be stored on a request and read back later.
 */
package com.dalveren.networklib.request;

import okhttp3.Call;

public class CallHolder {
    public Call call;

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }
}
