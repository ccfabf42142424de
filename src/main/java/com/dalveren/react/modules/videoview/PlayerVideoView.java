/*
 * Wraps a PlayerView in a FrameLayout for React Native and reports playback to JavaScript as
 * events. setSource prepares the player and registers this view as its listener. Player state
 * changes and mute changes then send a VideoStateEvent with duration, position, video format and
 * error data. progressRunnable sends a VideoPlayingEvent about every 100 ms while playback is
 * wanted. Times stay in milliseconds here, are turned into seconds in the events, and seekTo takes
 * seconds.
 */
package com.dalveren.react.modules.videoview;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.ixtefen.videolib.player.PlayerView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerVideoView extends FrameLayout implements Player.EventListener {

  public PlayerView playerView;
  public SimpleExoPlayer exoPlayer;
  public boolean muted;
  public final EventDispatcher eventDispatcher;

  public PlayerVideoView(Context context) {
    super(context);
    playerView = new PlayerView(context);
    addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    // The view must be created with a ReactContext; any other context fails this cast. Its
    // UIManagerModule supplies the dispatcher for every event sent below.
    ReactContext reactContext = (ReactContext) getContext();
    UIManagerModule uiManager = reactContext.getNativeModule(UIManagerModule.class);
    eventDispatcher = uiManager.getEventDispatcher();
  }

  @Override
  public void requestLayout() {
    super.requestLayout();
    // A layout request posts a manual measure and layout pass, so children that ask for layout are
    // placed within the view's current bounds.
    post(layoutRunnable);
  }

  public final Runnable layoutRunnable =
      new Runnable() {
        @Override
        public void run() {
          // Measures with the current size exactly, so the player view fills the whole frame.
          measure(
              MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
              MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
          layout(getLeft(), getTop(), getRight(), getBottom());
        }
      };

  /**
   * Once set, progressRunnable stops rescheduling itself; nothing here resets it.
   */
  public boolean released;

  /**
   * Pending progress callbacks are not removed, so a tick already posted runs once more but posts
   * no further ticks.
   */
  public void release() {
    released = true;
    playerView.release();
  }

  public Runnable progressRunnable = new Runnable() {

    @Override
    public void run() {
      // Nothing is sent while paused or before a source is set, but the loop keeps rescheduling
      // itself until release.
      if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
        final int currentPosition = (int) exoPlayer.getCurrentPosition();
        dispatchPlayingEvent(currentPosition);
      }
      if (!released) {
        postDelayed(progressRunnable, 100);
      }
    }
  };

  public void dispatchStateEvent(
    int duration,
    String state,
    boolean isPlaying,
    int currentPosition,
    boolean isMuted) {
    // An error code of -1 and an empty message mark a state event that is not an error.
    dispatchVideoStateEvent(duration, state, isPlaying, currentPosition, isMuted, -1, "");
  }

  public void dispatchVideoStateEvent(
    int duration,
    String state,
    boolean isPlaying,
    int currentPosition,
    boolean isMuted,
    int errorCode,
    String errorMessage) {
    // These defaults are sent when there is no player or no video format yet.
    int sourceWidth = 0;
    int sourceHeight = 0;
    float pixelWidthHeightRatio = 1f;
    int rotation = 0;
    if (playerView.getPlayer() != null && playerView.getPlayer().getVideoFormat() != null) {
      Format videoFormat = playerView.getPlayer().getVideoFormat();
      sourceWidth = videoFormat.width;
      sourceHeight = videoFormat.height;
      pixelWidthHeightRatio = videoFormat.pixelWidthHeightRatio;
      rotation = videoFormat.rotationDegrees;
    }
    eventDispatcher.dispatchEvent(
        new VideoStateEvent(
                getId(),
                state,
                isPlaying,
                duration,
                currentPosition,
                isMuted,
                sourceWidth,
                sourceHeight,
                pixelWidthHeightRatio,
                rotation,
                errorCode,
                errorMessage));
  }

  public void dispatchPlayingEvent(int currentPosition) {
    eventDispatcher.dispatchEvent(new VideoPlayingEvent(getId(), currentPosition));
  }

  public void pause() {
    if (exoPlayer != null) {
      playerView.setAutoPlay(false);
      exoPlayer.setPlayWhenReady(false);
      exoPlayer.getPlaybackState();
    }
  }

  public void play() {
    if (exoPlayer != null) {
      // After a failed playback, play only retries; volume and play-when-ready are not touched in
      // this branch.
      if (exoPlayer.getPlaybackError() != null) {
        exoPlayer.retry();
      } else {
        exoPlayer.setVolume(muted ? 0 : 1);
        playerView.setAutoPlay(true);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.getPlaybackState();
      }
    }
  }

  public void seekTo(int currentPosition) {
    if (exoPlayer != null) {
      // Converts seconds to the player's milliseconds, e.g. 12 becomes 12000.
      exoPlayer.seekTo(currentPosition * 1000);
    }
  }

  @Override
  public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

  }

  @Override
  public void onTracksChanged(
      TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

  }

  @Override
  public void onLoadingChanged(boolean isLoading) {}

  /**
   * Error events report zero duration and position, the exception's type as errorCode, and a
   * message that may be null.
   */
  @Override
  public void onPlayerError(ExoPlaybackException error) {
    dispatchVideoStateEvent(
        0,
        "error",
        false,
        0,
        muted,
        error.type,
        PlayerErrorHelper.getErrorMessage(error));
  }

  @Override
  public void onPositionDiscontinuity(int reason) {}

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

  @Override
  public void onSeekProcessed() {}

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // exoPlayer is set in setSource before this view is added as a listener, so it is present when
    // this callback runs.
    int duration = (int) exoPlayer.getDuration();
    boolean isPlaying = exoPlayer.getPlayWhenReady();
    int currentPosition = (int) exoPlayer.getCurrentPosition();
    // The idle state sends no state event, but the progress loop is still restarted below.
    if (playbackState != Player.STATE_IDLE) {
        dispatchStateEvent(duration, toStateName(playbackState), isPlaying, currentPosition, muted);
    }
    // Drops the pending tick, sends one at once and, unless released, schedules the next one.
    removeCallbacks(progressRunnable);
    progressRunnable.run();
  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {}

  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

  @Override
  public void onIsPlayingChanged(boolean isPlaying) {

  }

  @Nullable
  @Override
  public Parcelable onSaveInstanceState() {
    // Saving instance state also pauses playback.
    pause();
    return super.onSaveInstanceState();
  }

  /**
   * The flag is kept even without a player, and play() applies it to the volume later.
   */
  public void setMuted(boolean muted) {
    this.muted = muted;
    if (exoPlayer != null) {
      exoPlayer.setVolume(muted ? 0 : 1);
      // As in onPlayerStateChanged, no state event is sent while the player is idle.
      if (exoPlayer.getPlaybackState() != Player.STATE_IDLE) {
        int duration = (int) exoPlayer.getDuration();
        boolean isPlaying = exoPlayer.getPlayWhenReady();
        int currentPosition = (int) exoPlayer.getCurrentPosition();
        dispatchStateEvent(
            duration, toStateName(exoPlayer.getPlaybackState()), isPlaying, currentPosition, this.muted);
      }
    }
  }

  public void setSource(String url) {
    // Null or empty URLs are ignored and leave any current player in place.
    if (TextUtils.isEmpty(url)) {
        return;
    }
    Uri parseUrl = Uri.parse(url);
    int type;
    String queryType = parseUrl.getQueryParameter("type");
    // Example: a URL ending "?type=hls" gives 2. A missing "type" parameter or an unknown value
    // gives 0.
    if (queryType != null) {
        switch (queryType) {
            case "mp4":
            case "other":
              type = 3;
              break;
            case "hls":
              type = 2;
              break;
            case "ss":
              type = 1;
              break;
            default:
              type = 0;
              break;
        }
    } else {
      type = 0;
    }
    playerView.prepare(url, type, false, -1);
    // The player comes from the PlayerView after prepare, and this view then listens to its state
    // changes and errors.
    exoPlayer = playerView.getPlayer();
    exoPlayer.addListener(this);
  }

  /**
   * Idle and any unlisted state map to "buffering"; the callers here skip the idle state before
   * calling.
   */
  public final String toStateName(int state) {
    switch (state) {
      case Player.STATE_BUFFERING:
        return "buffering";
      case Player.STATE_READY:
        return "ready";
      case Player.STATE_ENDED:
        return "ended";
    }
    return "buffering";
  }
}
