/*
 * Reports each new video size as event 2009, with the width in EVT_PARAM1 and the height in
 * EVT_PARAM2, on the player's handler.
 */
package com.dalveren.sz.mediaplayer.player.listeners;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.exoplayer2.video.VideoListener;
import com.dalveren.sz.mediaplayer.contracts.PlayerCallback;

public class VideoSizeListener extends PlayerListenerBase implements VideoListener {

    public VideoSizeListener(Handler handler, PlayerCallback callback) {
        super(handler, callback);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Bundle bundle = new Bundle();
        bundle.putInt("EVT_PARAM1", width);
        bundle.putInt("EVT_PARAM2", height);
        postEvent(2009, bundle);
    }
}
