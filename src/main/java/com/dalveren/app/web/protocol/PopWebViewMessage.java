package com.dalveren.app.web.protocol;

/**
 * popWebView: how many screens to pop, and the JSON text handed back as the result.
 */
public class PopWebViewMessage {
    private int count;
    private String data;

    public int getCount() {
        return count;
    }

    public String getData() {
        return data;
    }
}
