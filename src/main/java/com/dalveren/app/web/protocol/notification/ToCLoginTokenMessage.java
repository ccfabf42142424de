package com.dalveren.app.web.protocol.notification;

/**
 * Buyer (ToC) login finished on the web page: user id, nonce and the session check page.
 */
public class ToCLoginTokenMessage {
    private static final String TAG = "ToCLoginTokenMessage";

    private long userId;
    private String nonce;
    private String verifySessionUrl;

    public long getUserId() {
        return userId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getVerifySessionUrl() {
        return verifySessionUrl;
    }
}
