package com.ixtefen.videolib.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Plays one video from a URL in an ExoPlayer view without controls. The type is ExoPlayer's
 * content type of the URL ({@link C#TYPE_DASH}, {@link C#TYPE_SS}, {@link C#TYPE_HLS} or
 * {@link C#TYPE_OTHER}).
 */
public class PlayerView extends FrameLayout {

  private final com.google.android.exoplayer2.ui.PlayerView videoView;
  private SimpleExoPlayer player;
  private boolean autoPlay = true;

  public PlayerView(Context context) {
    this(context, null);
  }

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    videoView = new com.google.android.exoplayer2.ui.PlayerView(context);
    videoView.setUseController(false);
    addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /**
   * Loads {@code url} and, with {@code autoplay}, plays it from {@code seekMs} (from the start
   * when negative).
   */
  public void startPlayback(String url, int type, boolean autoplay, int seekMs) {
    release();
    player = new SimpleExoPlayer.Builder(getContext()).build();
    videoView.setPlayer(player);
    MediaItem.Builder item = new MediaItem.Builder().setUri(url);
    String mimeType = mimeTypeOf(type);
    if (mimeType != null) {
      item.setMimeType(mimeType);
    }
    player.setMediaItem(item.build());
    if (seekMs >= 0) {
      player.seekTo(seekMs);
    }
    player.setPlayWhenReady(autoplay && autoPlay);
    player.prepare();
  }

  public void prepare(String url, int type, boolean autoplay, int seekMs) {
    startPlayback(url, type, autoplay, seekMs);
  }

  /** Whether loaded videos may start by themselves; turning it on plays the current one. */
  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
    if (player != null) {
      player.setPlayWhenReady(autoPlay);
    }
  }

  public SimpleExoPlayer getPlayer() {
    return player;
  }

  public void release() {
    if (player != null) {
      videoView.setPlayer(null);
      player.release();
      player = null;
    }
  }

  private static String mimeTypeOf(int type) {
    switch (type) {
      case C.TYPE_DASH:
        return MimeTypes.APPLICATION_MPD;
      case C.TYPE_SS:
        return MimeTypes.APPLICATION_SS;
      case C.TYPE_HLS:
        return MimeTypes.APPLICATION_M3U8;
      default:
        return null;
    }
  }
}
