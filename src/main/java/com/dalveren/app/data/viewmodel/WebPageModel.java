package com.dalveren.app.data.viewmodel;

import android.net.Uri;

import java.util.Locale;

/**
 * The page a web view shows: its URL.
 */
public class WebPageModel {

    private final String url;

    public WebPageModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** True when the URL's path names a PDF file. */
    public static boolean isPdfUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase(Locale.ENGLISH).endsWith(".pdf");
    }
}
