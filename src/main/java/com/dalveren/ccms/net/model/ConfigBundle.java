/*
 * Immutable holder for a versioned set of configuration items, with an etag and an expiry time,
 * exposed through plain getters. The items list is kept by reference, not copied, so later changes
 * the caller makes to it are visible here.
 */
package com.dalveren.ccms.net.model;

import java.util.List;

public final class ConfigBundle {

    public final long version;
    public final String etag;
    public final List<ConfigItem> items;
    public final long expireTime;

    public ConfigBundle(long version,
                 String etag,
                 List<ConfigItem> items,
                 long expireTime) {
        this.version = version;
        this.etag = etag;
        this.items = items;
        this.expireTime = expireTime;
    }

    public final long getVersion() {
        return version;
    }

    public final String getEtag() {
        return etag;
    }

    public final List<ConfigItem> getItems() {
        return items;
    }

    public final long getExpireTime() {
        return expireTime;
    }
}
