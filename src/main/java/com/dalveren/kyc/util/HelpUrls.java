/*
 * Returns a fixed help-article address for the merchant app as a constant string.
 */
package com.dalveren.kyc.util;

public final class HelpUrls {

    public static String getMerchantAppHelpUrl() {
        return "https://help.example/portal/article/77017-Aplikasi-Merchant%2FAplikasi-Partner?previousPage=search%20recommendation%20bar";
    }

}
