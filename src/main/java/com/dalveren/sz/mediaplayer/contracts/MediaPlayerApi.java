/*
 * What a media player offers its caller.
 */
package com.dalveren.sz.mediaplayer.contracts;

import android.view.View;

public interface MediaPlayerApi {
    int prepare(String source);

    int prepareWithType(String source, int type);

    void start();

    void pause();

    void seekTo(long position);

    boolean isPlaying();

    void setMuted(boolean muted);

    void setLooping(boolean looping);

    void setPlayerView(View playerView);

    void setRenderMode(int mode);

    void setPlaybackCallback(ConfigProvider config);

    void setPlayerListener(PlayerListener listener);
}
