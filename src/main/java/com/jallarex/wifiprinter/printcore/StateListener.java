/*
 * Receives connection state changes as DeviceConnectionState values.
 */
package com.jallarex.wifiprinter.printcore;

import com.jallarex.wifiprinter.DeviceConnectionState;

public interface StateListener {

  void onStateChanged(DeviceConnectionState state);
}
