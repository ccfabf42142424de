/*
 * Plays one piece of music at a time from its file with MediaPlayer, for the music pages'
 * previews. A seek asked for before the music is prepared is made once it is. Every state change
 * goes to the listener on the main thread.
 */
package com.dalveren.sz.mediasdk.bgm;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

public class MusicPlayer {
    private static final String TAG = "MusicPlayer";

    public interface MusicPlayerListener {
        void onPrepared();

        void onStarted();

        void onPaused();

        void onCompletion();

        void onStopped();

        void onError();
    }

    private final Context context;
    private MediaPlayer mediaPlayer;
    private MusicPlayerListener listener;
    private boolean prepared;
    private int pendingSeek = -1;

    public MusicPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(MusicPlayerListener listener) {
        this.listener = listener;
    }

    /** Stops what plays and starts the music at path once it is prepared. */
    public void play(String path) {
        stop();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (pendingSeek >= 0) {
                mp.seekTo(pendingSeek);
                pendingSeek = -1;
            }
            if (listener != null) {
                listener.onPrepared();
            }
            mp.start();
            if (listener != null) {
                listener.onStarted();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Logger.info(TAG, "play error " + what + "/" + extra + " for " + path);
            release();
            if (listener != null) {
                listener.onError();
            }
            return true;
        });
        try {
            player.setDataSource(context, android.net.Uri.parse(path));
            player.prepareAsync();
        } catch (Exception e) {
            Logger.info(TAG, "cannot play " + path + ": " + e.getMessage());
            release();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onPaused();
            }
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (listener != null) {
                listener.onStarted();
            }
        }
    }

    /** Moves to ms in the music; before it is prepared, the move is made once it is. */
    public void seekTo(int ms) {
        if (mediaPlayer == null) {
            return;
        }
        if (prepared) {
            mediaPlayer.seekTo(ms);
        } else {
            pendingSeek = ms;
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** The page went to the background: the music pauses. */
    public void onHostPause() {
        pause();
    }

    /** Stops and forgets the music that plays. */
    public void stop() {
        if (mediaPlayer != null) {
            release();
            if (listener != null) {
                listener.onStopped();
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        pendingSeek = -1;
    }
}
