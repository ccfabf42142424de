/*
 * Supplies a replacement response for a URL, or null to load it normally.
 */
package com.dalveren.html2bitmap.request;

import android.webkit.WebResourceResponse;

public interface ResourceInterceptor {
    WebResourceResponse intercept(String url);
}
