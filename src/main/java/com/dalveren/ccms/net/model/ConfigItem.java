/*
 * Pairs a RuleVersionInfo with an update timestamp. getVersion returns the wrapped item's getId
 * value and getItemName returns its getVersion value, so both need a non-null item.
 */
package com.dalveren.ccms.net.model;

import com.dalveren.ccms.net.RuleVersionInfo;

public final class ConfigItem {

    public final RuleVersionInfo item;
    public final long updatedAt;

    public ConfigItem(RuleVersionInfo item, long updatedAt) {
        this.item = item;
        this.updatedAt = updatedAt;
    }

    public final long getVersion() {
        return item.getId();
    }

    public final RuleVersionInfo getItem() {
        return item;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    public final String getItemName() {
        return item.getVersion();
    }
}
