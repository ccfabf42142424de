/*
 * Carries what a Pb3 client needs for one POST: the URL, headers, an optional protobuf message,
 * optional form params and upload parts. The client reads these through the getters when it builds
 * the request.
 */
package com.dalveren.network.http.pb3;

import com.google.protobuf.MessageLite;
import com.dalveren.network.base.interfaces.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Pb3Request implements RequestParams {
    /**
     * Starts empty. Parts are only sent when message is null.
     */
    public List<UploadPart> parts;
    public Map<String, String> headers;
    public MessageLite message;
    /**
     * Not set by the constructor, so it stays null unless assigned directly. The clients treat
     * null as no form fields.
     */
    public Map<String, String> params;
    public String url;
    public Pb3Request(String url, Map<String, String> headers, MessageLite message) {
        this.parts = new ArrayList<>();
        this.url = url;
        this.headers = headers;
        this.message = message;
    }

    public List<UploadPart> getParts() {
        return this.parts;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public MessageLite getMessage() {
        return this.message;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public String getUrl() {
        return this.url;
    }

    public void setHeaders(Map<String, String> map) {
        this.headers = map;
    }

    public void setUrl(String str) {
        this.url = str;
    }
}
