/*
 * The player's reports: play events by code (with optional details) and periodic status data.
 */
package com.dalveren.sz.mediaplayer.contracts;

import android.os.Bundle;

public interface PlayerCallback {
    void onEvent(int code, Bundle bundle);

    void onData(Bundle bundle);
}
