/*
 * Holds a tag that defaults to -1, a bundle name and a raw, untyped HashMap of dimensions. Each is
 * returned exactly as stored, and nothing here constrains the map's keys or value types.
 */
package com.dalveren.app.web.protocol.notification;

import java.util.HashMap;

public class PageRecyclerViewDidMountMessage {
    private static final String TAG = "PageRecyclerViewDidMountMessage";

    private int reactTag = -1;
    private String bundleName;
    private HashMap dimensions;

    public int getReactTag() {
        return reactTag;
    }

    public String getBundleName() {
        return bundleName;
    }

    public HashMap getDimensions() {
        return dimensions;
    }
}
