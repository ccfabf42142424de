package com.dalveren.sz.mediasdk.bgm;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one background-music url with android.media.MediaPlayer. setDataSource prepares the url
 * (asynchronously); start, seekTo and looping asked for before it is prepared are applied once it
 * is. The listener hears start, pause, stop (release) and completion.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";

    private final Context context;
    private MediaPlayer mediaPlayer;
    private PlayStateListener listener;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int seekWhenPrepared = -1;
    private boolean looping;
    private float volume = 1f;

    public AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPlayStateListener(PlayStateListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String url) {
        boolean wasPlaying = isPlaying() || startWhenPrepared;
        releasePlayer();
        if (url == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA).build());
        mediaPlayer.setLooping(looping);
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (seekWhenPrepared >= 0) {
                mp.seekTo(seekWhenPrepared);
                seekWhenPrepared = -1;
            }
            if (startWhenPrepared) {
                startWhenPrepared = false;
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onComplete();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play error what = " + what + " extra = " + extra);
            return false;
        });
        startWhenPrepared = wasPlaying;
        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "setDataSource failed, url = " + url, e);
        }
    }

    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        mediaPlayer.start();
        if (listener != null) {
            listener.onStart();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void seekTo(int position) {
        if (mediaPlayer == null) {
            return;
        }
        if (!prepared) {
            seekWhenPrepared = position;
            return;
        }
        mediaPlayer.seekTo(position);
    }

    public int getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    public void release() {
        boolean hadPlayer = mediaPlayer != null;
        startWhenPrepared = false;
        releasePlayer();
        if (hadPlayer && listener != null) {
            listener.onStop();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public interface PlayStateListener {
        void onStop();

        void onStart();

        void onPause();

        void onComplete();
    }
}
