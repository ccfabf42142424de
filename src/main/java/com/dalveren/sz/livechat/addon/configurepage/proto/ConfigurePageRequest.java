/*
 * Plain data holder for a configure-page request: either of the public setting and options fields
 * may be null, and the getters return them as they are.
 */
package com.dalveren.sz.livechat.addon.configurepage.proto;

public final class ConfigurePageRequest {

    public Setting setting;
    public Options options;

    public final Setting getSetting() {
        return setting;
    }

    public final Options getOptions() {
        return options;
    }

    public static final class Setting {
        public final int getValue() {
            throw null;
        }
    }

    public static final class Options {
    }

}
