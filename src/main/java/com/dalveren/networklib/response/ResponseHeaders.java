/*
 * Holds the name-to-value header map built by ResponseWrapper.getHeaders and returns that same map
 * instance.
 */
package com.dalveren.networklib.response;

import java.util.HashMap;
import java.util.Map;

public class ResponseHeaders {
    public HashMap<String, String> headers;

    public ResponseHeaders(HashMap<String, String> headers, HashMap<String, String> toLowerCaseHeaders) {
        this.headers = headers;
    }

    public Map getHeaders() {
        return headers;
    }
}
