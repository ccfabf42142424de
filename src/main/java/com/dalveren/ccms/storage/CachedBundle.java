/*
 * Immutable record that pairs a key with one RuleVersionInfo, a list of ConfigItem entries and an
 * expiry time, read back through getters. Fields are assigned exactly as passed, with no null
 * checks. The list is kept by reference rather than copied.
 */
package com.dalveren.ccms.storage;

import com.dalveren.ccms.net.RuleVersionInfo;
import com.dalveren.ccms.net.model.ConfigItem;

import java.util.List;

public final class CachedBundle {
    public final String key;
    public final RuleVersionInfo item;
    public final List<ConfigItem> items;
    public final long expireTime;

    public CachedBundle(
            String key,
            RuleVersionInfo item,
            List<ConfigItem> items,
            long expireTime) {

        this.key = key;
        this.item = item;
        this.items = items;
        this.expireTime = expireTime;
    }

    public final String getKey() {
        return key;
    }

    public final RuleVersionInfo getItem() {
        return item;
    }

    public final List<ConfigItem> getItems() {
        return items;
    }

    public final long getExpireTime() {
        return expireTime;
    }
}
