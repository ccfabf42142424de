/*
 * Holds a URL query string that defaults to empty and is exposed through a getter.
 */
package com.dalveren.app.web;

public class MissingBankScamPopupMessage {
    private static final String TAG = "MissingBankScamPopupMessage";
    private String urlQueryString = "";

    public String getUrlQueryString() {
        return urlQueryString;
    }
}
