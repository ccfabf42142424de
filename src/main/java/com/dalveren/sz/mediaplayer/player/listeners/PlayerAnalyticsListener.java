/*
 * Turns ExoPlayer analytics events into numeric event codes sent to a PlayerCallback, and drives
 * recovery through LivePlayerImpl. It keeps the latest playback state, video size, rotation and
 * accumulated play time, so that other code can query them. Errors first cancel the controller's
 * tasks. Decoder and MediaCodec failures then lead to toggleAndReload, and source errors report
 * codes that depend on the exception's cause. After clearCallback, events are no longer sent, but
 * state tracking and controller calls go on.
 */
package com.dalveren.sz.mediaplayer.player.listeners;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Bundle;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.util.Util;
import com.dalveren.sz.mediaplayer.contracts.PlayerCallback;
import com.dalveren.sz.mediaplayer.player.LivePlayerImpl;

import java.io.IOException;
import java.security.InvalidKeyException;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public class PlayerAnalyticsListener implements AnalyticsListener {

    // -1 matches no non-negative rotation, so the first video input format always sends event
    // 2011.
    public int lastRotation = -1;
    public PlayerCallback callback;
    public final LivePlayerImpl controller;
    // These stay 0 until onVideoSizeChanged first runs.
    public int videoWidth, videoHeight;

    // Each change into READY adds the time since lastResumeTime, which BUFFERING sets.
    public long lastResumeTime = 0, totalPlayTime = 0;
    // Holds the last state seen by onPlayerStateChanged; it is read by isBuffering and as the
    // previous state on the next change.
    public int playbackState;

    public PlayerAnalyticsListener(PlayerCallback callback, LivePlayerImpl controller) {
      this.callback = callback;
      this.controller = controller;
    }

    public int getVideoHeight() {
      return videoHeight;
    }

    public int getVideoWidth() {
      return videoWidth;
    }

    public boolean isBuffering() {
      return Player.STATE_BUFFERING == playbackState;
    }

    // Later events are dropped, but the fields above keep updating.
    public void clearCallback() {
      callback = null;
    }

    @Override
    public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName,
        long initializationDurationMs) {

      // Only video decoders report. Live streams also get 2010, sent before 2008.
      if (trackType == C.TRACK_TYPE_VIDEO) {
        // 视频解码器初始化完成
        if (callback != null) {
          if (controller.isLiveStream()) {
            callback.onEvent(2010, null);
          }
          callback.onEvent(2008, null);
        }
      }
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
      // The old state is kept before it is overwritten so the READY case can tell a fresh entry
      // from a repeated READY report, such as one caused only by a playWhenReady change.
      int previousState = this.playbackState;
      this.playbackState = playbackState;

      switch (playbackState) {
        case Player.STATE_ENDED:
          if (callback != null) {
            callback.onEvent(2006, null);
          }
          if (controller != null) {
            // When playback ends, the controller's pending tasks are cancelled so that none of
            // them run afterwards.
            controller.cancelTasks();
          }
          break;
        case Player.STATE_READY:
          long currTime = System.currentTimeMillis();
          if (previousState != Player.STATE_READY) {
            // The time since the last BUFFERING is counted once per entry into READY. For example,
            // BUFFERING at 10000 ms and READY at 10800 ms add 800.
            totalPlayTime += currTime - lastResumeTime;
          }
          if (callback != null) {
            if (controller.isLiveStream()) {
              callback.onEvent(2014, null);
            }
            callback.onEvent(2004, null);
          }
          break;
        case Player.STATE_BUFFERING:
          lastResumeTime = System.currentTimeMillis();
          if (callback != null) {
            callback.onEvent(2007, null);
          }
          break;
        default:
          break;
      }
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees,
        float pixelWidthHeightRatio) {
      // Size is stored before the callback check, so the getters stay current with no callback
      // attached.
      videoWidth = width;
      videoHeight = height;
      if (callback != null) {
        Bundle bundle = new Bundle();
        bundle.putInt("EVT_PARAM1", videoWidth);
        bundle.putInt("EVT_PARAM2", videoHeight);
        callback.onEvent(2009, bundle);
      }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {

      // A null error is ignored. Any other error cancels the controller's tasks before its type is
      // examined.
      if (error == null) {
        return;
      }
      if (controller != null) {
        controller.cancelTasks();
      }

      switch (error.type) {
        case ExoPlaybackException.TYPE_SOURCE:
          // For source errors, a ParserException on a live stream adds -2306. An exception whose
          // cause's cause is an InvalidKeyException, while isLive is true, adds -2305. In every
          // case -2301 follows last.
          IOException iOException = error.getSourceException();
          if (iOException != null) {
            if (iOException instanceof ParserException) {
              if (controller.isLiveStream()) {
                if (callback != null) {
                  callback.onEvent(-2306, null);
                }
              }
            }
            Throwable dataOprateThrowable = iOException.getCause();
            if (dataOprateThrowable instanceof RuntimeException) {
              Throwable throwable = dataOprateThrowable.getCause();
              if (controller.isLive() && throwable != null && throwable instanceof InvalidKeyException) {
                if (callback != null) {
                  callback.onEvent(-2305, null);
                }
              }
            }
          }
          if (callback != null) {
            callback.onEvent(-2301, null);
          }
          break;

        case ExoPlaybackException.TYPE_RENDERER:
          Exception exception = error.getRendererException();
          // A decoder that cannot start reports 2106. Playback then reloads from position 0,
          // toggling video when the failing MIME type starts with "video" and audio otherwise.
          if (exception instanceof MediaCodecRenderer.DecoderInitializationException) {
            //解码器初始化失败
            if (callback != null) {
              callback.onEvent(2106, null);
            }
            MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                (MediaCodecRenderer.DecoderInitializationException)exception;
            if (decoderInitializationException != null) {
              String decoderMime = decoderInitializationException.mimeType;
              if (decoderMime != null) {
                controller.toggleAndReload(decoderMime.startsWith("video"), 0);
              }
            }
          } else if (isCodecError(exception)) {
            // For MediaCodec failures the renderer type chooses the event: 2101 for video or 2102
            // for audio. Only a video failure sets resetVideo.
            if (controller != null) {
              int rendererIndex = error.rendererIndex;
              int rendererType = controller.getRendererType(rendererIndex);
              if (rendererIndex >= 0) {
                boolean resetVideo = false;
                if (rendererType == C.TRACK_TYPE_VIDEO) {
                  resetVideo = true;
                  if (callback != null) {
                    callback.onEvent(2101, null);
                  }
                } else if (rendererType == C.TRACK_TYPE_AUDIO) {
                  if (callback != null) {
                    callback.onEvent(2102, null);
                  }
                }
                // Reload resumes one millisecond past the current position, truncated to int, so
                // 12000 ms resumes at 12001.
                controller.toggleAndReload(resetVideo, (int)controller.getCurrentPosition() + 1);
              }
            }
          }
          break;
        // Remote errors produce no event and no reload, only the task cancellation above.
        case ExoPlaybackException.TYPE_REMOTE:
          break;
        case ExoPlaybackException.TYPE_UNEXPECTED:
          Exception unexpectedException = error.getUnexpectedException();
          if (isCodecError(unexpectedException)) {
            if (controller != null) {
              int rendererIndex = error.rendererIndex;
              // 没有渲染器索引时按视频轨道处理
              int rendererType = rendererIndex >= 0 ? controller.getRendererType(rendererIndex): C.TRACK_TYPE_VIDEO;
              // A negative renderer type skips both the event and the reload.
              if (rendererType >= 0) {
                boolean resetVideo = false;
                if (rendererType == C.TRACK_TYPE_VIDEO) {
                  resetVideo = true;
                  if (callback != null) {
                    callback.onEvent(2101, null);
                  }
                } else if (rendererType == C.TRACK_TYPE_AUDIO) {
                  if (callback != null) {
                    callback.onEvent(2102, null);
                  }
                }
                controller.toggleAndReload(resetVideo, (int)controller.getCurrentPosition() + 1);
              }
            }
          }
          break;
      }
    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
      if (callback != null) {
        // Each batch of dropped frames sends 2107, without the count or the elapsed time.
        callback.onEvent(2107, null);
      }
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
      // Only automatic moves to the next item count. Audio is flushed, and 2006 is sent just as
      // for the ENDED state.
      if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
        if (controller != null) {
          controller.flushAudio();
        }
        if (callback != null) {
          callback.onEvent(2006, null);
        }
      }
    }

    @Override
    public void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
      // The first rendered frame always resumes playback through the controller, with or without a
      // callback.
      controller.resumePlayback();
    }

    @Override
    public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
      if (trackType == C.TRACK_TYPE_VIDEO && callback != null) {
        // 2011 carries the new rotation and is sent only when it differs. Because lastRotation is
        // updated inside the callback check, it does not advance while no callback is set.
        if (format.rotationDegrees != lastRotation) {
          Bundle bundle = new Bundle();
          bundle.putInt("EVT_PARAM1", format.rotationDegrees);
          callback.onEvent(2011, bundle);
          lastRotation = format.rotationDegrees;
        }
      }
    }

    // On API 21 and later a MediaCodec.CodecException counts as a codec error. On any API level,
    // so does an exception whose top stack frame is in android.media.MediaCodec, such as an
    // IllegalStateException thrown by the codec itself.
    public static boolean isCodecError(Exception iOException) {
      if (Util.SDK_INT >= 21
          && isCodecException(iOException)) {
        return true;
      }

      StackTraceElement[] traceElements = iOException.getStackTrace();
      if (traceElements.length > 0
          && traceElements[0].getClassName().equals("android.media.MediaCodec")) {
        return true;
      }
      return false;
    }

    // The CodecException type check is kept in its own method so that the class is only referenced
    // after the SDK_INT check in isCodecError.
    @TargetApi(21)
    public static boolean isCodecException(Exception throwable) {
      return throwable instanceof MediaCodec.CodecException;
    }

}
