/*
 * A PlayerCallback that also names the player it listens to.
 */
package com.dalveren.sz.mediaplayer.contracts;

import android.os.Bundle;

public interface PlayerListener {
    void onEvent(MediaPlayerApi player, int code, Bundle bundle);

    void onData(MediaPlayerApi player, Bundle bundle);
}
