package com.dalveren.app.tracking.autotrack;

import android.net.Uri;
import android.text.TextUtils;

import com.dalveren.autotracker.interfaces.AutoTrackConfig;

/**
 * Auto-track config of a web page: tagged by the URL's path, with the whole URL as extra param.
 */
public class PageAutoTrackConfig extends AutoTrackConfig {

    private final String url;

    public PageAutoTrackConfig(String url) {
        this.url = url;
    }

    @Override
    public String tag() {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        return TextUtils.isEmpty(path) ? "/" : path;
    }

    @Override
    public String pageType() {
        return "web";
    }

    @Override
    public String extraParam() {
        return url;
    }
}
