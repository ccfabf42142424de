package com.dalveren.app.ui.video;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.ixtefen.videolib.player.PlayerView;

import java.io.File;
import java.util.Locale;

/**
 * Plays one video with a footer panel: the played and total time, a seek bar and a mute box. A tap
 * on the video shows or hides the panel (and tells the top-bar listener); the arrow hint turns
 * with it. Pause, resume, replay, end and seek are reported to the VideoStateListener.
 */
public class VideoViewerView extends FrameLayout {

    /**
     * What the user did with the video. Times in milliseconds.
     */
    public interface VideoStateListener {
        void onPaused(long current, long total);

        void onResumed();

        void onVideoReplayed();

        void onVideoPlaybackEnded();

        void onProgressAdjusted();
    }

    private static final long PROGRESS_INTERVAL_MS = 500;

    public Animation arrowRotateDown;
    public Animation arrowRotateUp;
    public PlayerView player;
    public SeekBar playerControls;
    public TextView totalTime;
    public TextView playedTime;
    public ImageView arrowHint;
    public ViewGroup panelFooter;
    public CheckBox mutePlay;

    private VideoStateListener videoStateListener;
    private VideoTopBarStatusListener topBarStatusListener;
    private String videoPath;
    private boolean controlsVisible = true;
    private boolean ended;
    private boolean muted;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public VideoViewerView(Context context) {
        super(context);
    }

    public VideoViewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoStateListener(VideoStateListener listener) {
        this.videoStateListener = listener;
    }

    public void setTopBarStatusListener(VideoTopBarStatusListener listener) {
        this.topBarStatusListener = listener;
    }

    private SimpleExoPlayer exo() {
        return player == null ? null : player.getPlayer();
    }

    /**
     * Loads path and, when autoplay, plays it from seekMs.
     */
    public void playVideo(String path, boolean autoplay, int seekMs) {
        videoPath = path;
        ended = false;
        String url = path;
        if (path != null && !path.contains("://") && new File(path).exists()) {
            url = Uri.fromFile(new File(path)).toString();
        }
        int type = url == null ? C.TYPE_OTHER : Util.inferContentType(Uri.parse(url));
        player.startPlayback(url, type, autoplay, autoplay ? seekMs : -1);
        SimpleExoPlayer exo = exo();
        if (exo != null) {
            exo.setVolume(muted ? 0f : 1f);
            exo.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY) {
                        totalTime.setText(format(exo.getDuration()));
                    } else if (state == Player.STATE_ENDED && !ended) {
                        ended = true;
                        if (videoStateListener != null) {
                            videoStateListener.onVideoPlaybackEnded();
                        }
                    }
                }
            });
        }
        player.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setControlsVisible(!controlsVisible);
            }
            return true;
        });
        setupSeekBar();
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    /**
     * Loads path without playing it unless autoplay.
     */
    public void setVideo(String path, boolean autoplay) {
        playVideo(path, autoplay, 0);
    }

    public void setVideoPath(String path, boolean autoplay) {
        setVideo(path, autoplay);
    }

    public void load(String path, boolean autoplay) {
        setVideo(path, autoplay);
    }

    /**
     * Plays from the current position (from the start after the end), seeking back by
     * rewindMs at most.
     */
    public void startPlayback(int rewindMs) {
        SimpleExoPlayer exo = exo();
        if (exo == null) {
            if (videoPath != null) {
                playVideo(videoPath, true, 0);
            }
            return;
        }
        if (ended || exo.getPlaybackState() == Player.STATE_ENDED) {
            exo.seekTo(0);
            ended = false;
            if (videoStateListener != null) {
                videoStateListener.onVideoReplayed();
            }
        } else {
            exo.seekTo(Math.max(0, exo.getCurrentPosition() - rewindMs));
            if (videoStateListener != null) {
                videoStateListener.onResumed();
            }
        }
        exo.setPlayWhenReady(true);
    }

    public void pause() {
        SimpleExoPlayer exo = exo();
        if (exo != null && exo.getPlayWhenReady()) {
            exo.setPlayWhenReady(false);
            if (videoStateListener != null) {
                videoStateListener.onPaused(exo.getCurrentPosition(), exo.getDuration());
            }
        }
    }

    public void release() {
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
        }
    }

    public boolean isPlaying() {
        SimpleExoPlayer exo = exo();
        return exo != null && exo.getPlayWhenReady() && exo.getPlaybackState() == Player.STATE_READY;
    }

    public long getCurrentPosition() {
        SimpleExoPlayer exo = exo();
        return exo == null ? 0 : exo.getCurrentPosition();
    }

    public long getDuration() {
        SimpleExoPlayer exo = exo();
        return exo == null ? 0 : Math.max(0, exo.getDuration());
    }

    /**
     * Shows the mute box when show, checked when muted; the listener hears the user's changes.
     */
    public void setupMuteButton(boolean show, boolean muted, CompoundButton.OnCheckedChangeListener listener) {
        this.muted = muted;
        mutePlay.setVisibility(show ? VISIBLE : GONE);
        mutePlay.setOnCheckedChangeListener(null);
        mutePlay.setChecked(muted);
        mutePlay.setOnCheckedChangeListener((button, checked) -> {
            this.muted = checked;
            SimpleExoPlayer exo = exo();
            if (exo != null) {
                exo.setVolume(checked ? 0f : 1f);
            }
            if (listener != null) {
                listener.onCheckedChanged(button, checked);
            }
        });
        SimpleExoPlayer exo = exo();
        if (exo != null) {
            exo.setVolume(muted ? 0f : 1f);
        }
    }

    private void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        panelFooter.setVisibility(visible ? VISIBLE : GONE);
        if (arrowHint != null) {
            Animation animation = visible ? arrowRotateDown : arrowRotateUp;
            if (animation != null) {
                arrowHint.startAnimation(animation);
            }
        }
        if (topBarStatusListener != null) {
            topBarStatusListener.onTopBarVisibilityChanged(visible);
        }
    }

    private void setupSeekBar() {
        playerControls.setMax(1000);
        playerControls.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    playedTime.setText(format(getDuration() * progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(progressUpdater);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SimpleExoPlayer exo = exo();
                if (exo != null) {
                    exo.seekTo(getDuration() * seekBar.getProgress() / 1000);
                    ended = false;
                }
                if (videoStateListener != null) {
                    videoStateListener.onProgressAdjusted();
                }
                handler.post(progressUpdater);
            }
        });
    }

    private void updateProgress() {
        long duration = getDuration();
        long position = getCurrentPosition();
        playedTime.setText(format(position));
        if (duration > 0) {
            totalTime.setText(format(duration));
            playerControls.setProgress((int) (position * 1000 / duration));
        }
    }

    static String format(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putLong("position", getCurrentPosition());
        SimpleExoPlayer exo = exo();
        bundle.putBoolean("playing", exo != null && exo.getPlayWhenReady());
        pause();
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        SimpleExoPlayer exo = exo();
        if (exo != null) {
            exo.seekTo(bundle.getLong("position"));
            exo.setPlayWhenReady(bundle.getBoolean("playing"));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(progressUpdater);
        super.onDetachedFromWindow();
    }
}
