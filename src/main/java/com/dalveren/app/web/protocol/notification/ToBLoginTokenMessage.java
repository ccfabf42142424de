package com.dalveren.app.web.protocol.notification;

/**
 * Seller (ToB) login finished on the web page: the nonce to log in with.
 */
public class ToBLoginTokenMessage {
    private static final String TAG = "ToBLoginTokenMessage";

    private String nonce;

    public String getNonce() {
        return nonce;
    }
}
