/*
 * Plain holder for one HTTP reply: status code, body text, header map, request ID and protocol.
 * The parsers' fillResponse methods fill it, and UploadResult extends it with the parsed reply
 * fields.
 */
package com.dalveren.sz.picuploadsdk.parser;

import java.util.Map;

import okhttp3.Protocol;

public class HttpResponseBase {
    public String body;
    public Map<String, String> headers;
    public int statusCode;

    //ss提供，标识这次请求的ID
    public String reqId;

    /**
     * Of the parsers, only UssResponseParser.fillResponse sets this field; the three-argument
     * UploadResult constructor also sets it.
     */
    public Protocol protocol;

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(final String body) {
        this.body = body;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

}
