/*
 * Lists BluetoothService connection states, each with an integer value that is sent in
 * state-change messages.
 */
package com.ixtefen.receiptprintservice;

public enum DeviceConnectionState {
    STATE_NONE(0), STATE_LISTEN(1), STATE_CONNECTING(2), STATE_CONNECTED(3);

    private int mValue;

    DeviceConnectionState(int value) {
        mValue = value;
    }

    /**
     * Looks up by position, which matches the values because they are declared 0 to 3 in order.
     * getState(2) gives STATE_CONNECTING, and anything outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static DeviceConnectionState getState(int state) {
        return DeviceConnectionState.values()[state];
    }

    public int getValue() {
        return mValue;
    }
}
