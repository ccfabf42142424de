/*
 * Connection states of a printer device, each paired with an integer code that equals its position
 * in the declaration.
 */
package com.jallarex.wifiprinter;

public enum DeviceConnectionState {
    STATE_NONE(0),
    STATE_LISTEN(1),
    STATE_CONNECTING(2),
    STATE_CONNECTED(3),
    STATE_CONNECTION_FAILED(4),
    STATE_CONNECTION_LOST(5);

    private final int mValue;

    DeviceConnectionState(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static DeviceConnectionState getState(int value) {
        // Looks the state up by array position, which works only because each code equals its
        // ordinal; a value outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        return DeviceConnectionState.values()[value];
    }
}
