package com.dalveren.sz.livechat.addon.getnetworkinfo.proto;

/**
 * Coarse connection kind sent to the page as the "networkType" number.
 */
public enum NetworkType {
    UNKNOWN(0),
    WIFI(1),
    CELLULAR(2),
    DISCONNECTED(3);

    private final int value;

    NetworkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
