package com.dalveren.sz.mediasdk.sticker.framwork.common.utils;

import android.net.Uri;
import android.text.TextUtils;

/** Names of downloaded sticker files. */
public final class StickerUrlUtils {
    private StickerUrlUtils() {
    }

    /**
     * The file name a sticker url is cached under: its last path segment without query, e.g.
     * "https://host/a/b/cat.gif?x=1" gives "cat.gif"; "" for an empty url.
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String segment = Uri.parse(url).getLastPathSegment();
        return segment == null ? "" : segment;
    }
}
