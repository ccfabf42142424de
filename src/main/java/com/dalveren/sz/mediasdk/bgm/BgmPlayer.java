/*
 * Wraps an AudioPlayer for background music and ties it to the app's foreground/background state.
 * The constructor registers with the shared MediaSDKProcessLifecycleObserver and builds the
 * player. Going to background pauses playback and remembers whether it was playing; coming back
 * restarts it if it was, or if pauseForSwitch paused it. Player callbacks are re-posted to the
 * main looper before reaching PlayerListener, and each start arms pendingSeek so the next seekTo
 * reloads the stored url first. release drops queued callbacks, frees the player and unregisters,
 * after which every method that needs the player does nothing or returns a default.
 */
package com.dalveren.sz.mediasdk.bgm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import com.dalveren.sz.mediasdk.MediaSDKProcessLifecycleObserver;

/**
 * BGM 播放器
 */
public class BgmPlayer implements MediaSDKProcessLifecycleObserver.AppStateListener{
    public final Context context;
    public final MediaSDKProcessLifecycleObserver lifecycleObserver;
    
    public AudioPlayer player;
    /**
     * Position that a completed looping track is sent back to, narrowed to int at that point; set
     * through setSeekPosition.
     */
    public long seekPosition;
    public Handler mainHandler;
    public String url;
    public PlayerListener listener;

    /**
     * Set only by pauseForSwitch when it actually paused playback; the foreground handler restarts
     * playback and clears it.
     */
    public boolean pausedTemporarily;
    /**
     * Snapshot taken on each background switch; false when the player is gone.
     */
    public boolean wasPlayingOnBackground;
    //为 true 时，下次 seekTo 前重新设置 url
    public boolean pendingSeek = false;

    public BgmPlayer(Context context) {
        this.context = context;
        lifecycleObserver = MediaSDKProcessLifecycleObserver.getInstance();
        lifecycleObserver.addListener(this);
        // Main-looper handler that delivers every AudioPlayer callback on the UI thread; its queue
        // is cleared in release.
        mainHandler = new Handler(Looper.getMainLooper());
        initPlayer();
    }

    @Override
    public void onAppChangeToForeground() {
        Log.d("AudioPlayer", "onAppChangeToForeground: ------");
        if (player != null) {
            // Either flag is enough to restart, so a track paused by pauseForSwitch resumes on
            // foreground even though it was not playing when the app left.
            if (wasPlayingOnBackground || pausedTemporarily) {
                pausedTemporarily = false;
                player.start();
            }
        }
    }

    @Override
    public void onAppChangeToBackground() {
        Log.d("AudioPlayer", "onAppChangeToBackground: -------");
        // Read before pausing, because after pause() isPlaying would report false.
        wasPlayingOnBackground = player != null && player.isPlaying();
        if (player != null) {
            player.pause();
        }
    }

    public int getCurrentPosition() {
        // -1 signals that no player exists, which keeps it distinct from a real position of 0.
        return player != null ? player.getCurrentPosition() : -1;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Replaces the player with a fresh AudioPlayer whose listener forwards each state change
     * through mainHandler, so PlayerListener and the loop-restart logic run on the main thread.
     */
    public final void initPlayer() {
        player = new AudioPlayer(context);
        player.setPlayStateListener(new AudioPlayer.PlayStateListener() {
            @Override
            public void onStop() {
                mainHandler.post(() -> {
                    notifyStopped();
                });
            }

            @Override
            public void onStart() {
                mainHandler.post(() -> {
                    notifyStarted();
                });
            }

            @Override
            public void onPause() {
                mainHandler.post(() -> {
                    notifyPaused();
                });
            }

            @Override
            public void onComplete() {
                mainHandler.post(() -> {
                    notifyCompletion();
                });
            }

            private void notifyCompletion() {
                Log.e("AudioPlayer", "BGM missing onCompletion: ");
                if (listener != null) {
                    listener.onCompletion();
                }
                if (player != null) {
                    // After the listener is told, a looping track is sent back to seekPosition
                    // rather than its start; e.g. with seekPosition 15000, each loop resumes at
                    // position 15000.
                    if (player.isLooping()) {
                        player.seekTo((int)seekPosition);
                    }
                }
            }

            private void notifyStarted() {
                if (listener != null) {
                    listener.onStarted();
                }
                // Every start arms a reload of the data source for the next seekTo.
                pendingSeek = true;
            }

            private void notifyPaused() {
                if (listener != null) {
                    listener.onPaused();
                }
            }

            private void notifyStopped() {
                if (listener != null) {
                    listener.onStopped();
                }
            }
        });
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    /**
     * 暂停
     */
    public void pauseTemporarily() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                Log.i("AudioPlayer", "BGM missing mPlayer.isPlaying() after pause: " + player.isPlaying());
            }
        }
        // Cleared even when nothing was paused, so a later foreground switch cannot restart
        // playback through this flag.
        pausedTemporarily = false;
    }

    public void pauseForSwitch() {
        if (player != null) {
            if (player.isPlaying()) {
                // The flag is set only when playback was really stopped here, so coming to the
                // foreground never starts a track that was already paused.
                pausedTemporarily = true;
                player.pause();
            }
        }
    }

    public void setUrl(String url) {
        this.url = url;
        if (player != null) {
            player.setDataSource(url);
        }
    }

    public void release() {
        if (player == null) {
            return;
        }
        // Pending callbacks are removed first so no notification reaches the listener after
        // release.
        mainHandler.removeCallbacksAndMessages(null);
        player.release();
        // Once nulled, every later call hits its null guard.
        player = null;
        if (lifecycleObserver != null) {
            lifecycleObserver.removeListener(this);
        }
    }

    public void resume() {
        if (player != null) {
            if (!player.isPlaying()) {
                player.start();
                Log.i("AudioPlayer", "BGM missing mPlayer.isPlaying() after resume: " + player.isPlaying());
            }
        }
    }

    public void seekTo(int position) {
        Log.i("AudioPlayer", "seekTo: " + position);
        if (player == null) {
            return;
        }
        // The first seek after a start re-sets the data source from url and then disarms until the
        // next onStart.
        if (pendingSeek) {
            pendingSeek = false;
            setUrl(url);
        }
        player.seekTo(position);
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setLooping(boolean looping) {
        if (player == null) {
            return;
        }
        player.setLooping(looping);
    }

    public void setVolume(float volume) {
        if (player == null) {
            return;
        }
        player.setVolume(volume);
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }
    
    public interface PlayerListener {
        void onCompletion();
        void onStarted();
        void onPaused();
        void onStopped();
    }
}
