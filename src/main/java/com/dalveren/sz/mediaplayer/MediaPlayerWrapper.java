/*
 * Forwards playback calls to one LivePlayerImpl created with the wrapper, so the wrapper holds no
 * playback state of its own. It chooses the source type for prepare from the URL and wraps
 * listeners so that events report this wrapper as their source.
 */
package com.dalveren.sz.mediaplayer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;

import com.dalveren.sz.ffmpeg.FfmpegLibrary;
import com.dalveren.sz.mediaplayer.contracts.ConfigProvider;
import com.dalveren.sz.mediaplayer.contracts.MediaPlayerApi;
import com.dalveren.sz.mediaplayer.contracts.PlayerCallback;
import com.dalveren.sz.mediaplayer.contracts.PlayerListener;
import com.dalveren.sz.mediaplayer.player.LivePlayerImpl;
import com.dalveren.sz.mediaplayer.view.SSZMediaVideoPlayerView;

public class MediaPlayerWrapper implements MediaPlayerApi {

    public LivePlayerImpl player;

    static {
        // Runs the ffmpeg availability check once when the class loads and discards the result.
        FfmpegLibrary.isAvailable();
    }

    public MediaPlayerWrapper(Context context) {
        player = new LivePlayerImpl(context);
    }

    public float getSpeed() {
        // Reports 1.0 while the underlying exoPlayer has not been created.
        return player.exoPlayer != null ? player.exoPlayer.getPlaybackParameters().speed : 1.0F;
    }

    public final boolean isHlsUrl(String url) {
        return URLUtil.isNetworkUrl(url) && (url.endsWith(".m3u") || url.endsWith(".m3u8"));
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void start() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(long position) {
        player.seekTo(position, false);
    }

    public void setPlaybackCallback(ConfigProvider config) {
        player.applyOptions(config);
    }

    public void setMuted(boolean muted) {
        player.setMute(muted);
    }

    public void setLooping(boolean looping) {
        player.setRepeat(looping);
    }

    public void setPlayerView(View playerView) {
        // Any other view type, including null, throws, and the message includes the argument.
        if (playerView instanceof SSZMediaVideoPlayerView) {
            player.setVideoView((SSZMediaVideoPlayerView) playerView);
        } else {
            throw new IllegalArgumentException("Unsupported player view: " + playerView);
        }
    }

    /**
     * Makes the same call as setRenderMode.
     */
    public void setScaleMode(int mode) {
        player.setRenderMode(mode);
    }

    public void setPlayerListener(PlayerListener listener) {
        // A null listener clears the callback; otherwise an adapter passes this wrapper with each
        // event and data bundle.
        if (listener == null) {
            player.setListener(null);
        } else {
            player.setListener(new PlayerCallback() {
                @Override
                public void onEvent(int code, Bundle bundle) {
                    listener.onEvent(MediaPlayerWrapper.this, code, bundle);
                }

                @Override
                public void onData(Bundle bundle) {
                    listener.onData(MediaPlayerWrapper.this, bundle);
                }
            });
        }
    }

    public void setRenderMode(int mode) {
        player.setRenderMode(mode);
    }

    public int prepare(String source) {
        // Uses type 3 for HLS URLs and 2 for all other sources; prepareWithType passes the
        // caller's type through unchanged.
        if (isHlsUrl(source)) {
            return player.startPlay(source, 3);
        } else {
            return player.startPlay(source, 2);
        }
    }

    public int prepareWithType(String source, int type) {
        return player.startPlay(source, type);
    }

    public int setHardwareDecode(boolean enable) {
        return player.stop(enable);
    }
}
