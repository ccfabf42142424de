/*
 * The owner of a player handle as the handle sees it: it receives the play state, play events,
 * network status and the end of playback, and can take a start position.
 */
package com.dalveren.sz.player.singlton;

import android.os.Bundle;

public interface VideoPlayer {

    /** States: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 ended, 6 buffering, 7 error. */
    void onPlayState(int state);

    void onPlayEvent(int code, Bundle params);

    void onNetStatus(Bundle status);

    void onPlayEnded();

    void setPosition(long pos);
}
