/*
 * Implements ExoPlayer's LoadControl, which decides when to keep loading media and when playback
 * may start. It uses a time target kept in the nested BufferState and a byte target built from the
 * selected tracks. With buffer growth enabled, the start target begins at the configured minimum.
 * On rebuffering checks it rises by a fixed step, at most once per interval, up to the maximum,
 * and onPrepared, onStopped and onReleased return it to the start value. While the player reports
 * ready, loading is always kept on.
 */
package com.dalveren.sz.mediaplayer.player.loadcontrollers;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.dalveren.sz.mediaplayer.contracts.BufferConfig;
import com.dalveren.sz.mediaplayer.player.LivePlayerImpl;

/**
 * A {@link LoadControl} whose start-playback buffer target can grow after rebuffering.
 */
public class CustomLoadControl implements LoadControl {

  /**
   * Static, so one scale is shared by every instance. It multiplies the low-water, maximum and
   * byte targets, and with 1 they are used as configured.
   */
  private static int bufferScale = 1;

  private final DefaultAllocator allocator;
  private final int fixedBufferBytes;
  private final boolean prioritizeTimeOverSize;
  private final BufferState bufferState;

  private final long backBufferDurationUs;
  private final boolean retainBackBuffer;

  private int targetBufferBytes;
  private boolean isLoading;

  private LivePlayerImpl player;

  /** Constructs a new instance, taking the buffer durations from {@code config}.
   */
  public CustomLoadControl(BufferConfig config, LivePlayerImpl player) {
    // Config values are in seconds and are converted to ms. With growth enabled, min 2 and max 10
    // give 2000, 10000, 2000 and 2000 ms. With growth disabled, a single buffer value of 3 gives
    // 3000 ms for all four.
    this(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
            config.isBufferGrowthEnabled(),
            (int)((config.isBufferGrowthEnabled() ? config.getMinBufferSec():config.getBufferSec())*1000.0F),
            (int)((config.isBufferGrowthEnabled() ? config.getMaxBufferSec():config.getBufferSec())*1000.0F),
            (int)((config.isBufferGrowthEnabled() ? config.getMinBufferSec():config.getBufferSec())*1000.0F),
            (int)((config.isBufferGrowthEnabled() ? config.getMinBufferSec():config.getBufferSec())*1000.0F));
    if(bufferState!=null){
      // The increment goes through C.msToUs because BufferState adds it to a microsecond target.
      // The interval stays in ms so it can be compared with SystemClock.elapsedRealtime().
      bufferState.setIncrement((int)C.msToUs(config.getBufferIncrementMs()),(int) config.getBufferIncrementIntervalMs());
    }
    this.player = player;
  }


  protected CustomLoadControl(
          DefaultAllocator allocator,
          boolean bufferEnabled,
          int minBufferMs,
          int maxBufferMs,
          int bufferForPlaybackMs,
          int bufferForPlaybackAfterRebufferMs) {
    // Uses minBufferMs for both audio and video and leaves the byte target unset, so it is
    // computed from the tracks. It also prefers time over size and keeps no back buffer.
    this(
            allocator,
            bufferEnabled,
            minBufferMs,
            minBufferMs,
            maxBufferMs,
            bufferForPlaybackMs,
            bufferForPlaybackAfterRebufferMs,
            C.LENGTH_UNSET,
            true,
            0,
            false);
  }


  protected CustomLoadControl(
          DefaultAllocator allocator,
          boolean bufferEnabled,
          int minBufferAudioMs,
          int minBufferVideoMs,
          int maxBufferMs,
          int bufferForPlaybackMs,
          int bufferForPlaybackAfterRebufferMs,
          int targetBufferBytes,
          boolean prioritizeTimeOverSizeThresholds,
          int backBufferDurationMs,
          boolean retainBackBufferFromKeyframe) {
    // Checks that each playback threshold is at most each minimum, and that each minimum is at
    // most the maximum. Assertions.checkArgument throws IllegalArgumentException on a failed
    // check.
    assertGreaterOrEqual(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
    assertGreaterOrEqual(
            bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
    assertGreaterOrEqual(
            minBufferAudioMs, bufferForPlaybackMs, "minBufferAudioMs", "bufferForPlaybackMs");
    assertGreaterOrEqual(
            minBufferVideoMs, bufferForPlaybackMs, "minBufferVideoMs", "bufferForPlaybackMs");
    assertGreaterOrEqual(
            minBufferAudioMs,
            bufferForPlaybackAfterRebufferMs,
            "minBufferAudioMs",
            "bufferForPlaybackAfterRebufferMs");
    assertGreaterOrEqual(
            minBufferVideoMs,
            bufferForPlaybackAfterRebufferMs,
            "minBufferVideoMs",
            "bufferForPlaybackAfterRebufferMs");
    assertGreaterOrEqual(maxBufferMs, minBufferAudioMs, "maxBufferMs", "minBufferAudioMs");
    assertGreaterOrEqual(maxBufferMs, minBufferVideoMs, "maxBufferMs", "minBufferVideoMs");
    assertGreaterOrEqual(backBufferDurationMs, 0, "backBufferDurationMs", "0");
    this.allocator = allocator;
    // Only the video minimum feeds BufferState; the audio minimum is only validated. Durations
    // switch to microseconds here.
    bufferState = new BufferState(bufferEnabled, C.msToUs(minBufferVideoMs), C.msToUs(maxBufferMs));
    fixedBufferBytes = targetBufferBytes;
    this.prioritizeTimeOverSize = prioritizeTimeOverSizeThresholds;
    backBufferDurationUs = C.msToUs(backBufferDurationMs);
    this.retainBackBuffer = retainBackBufferFromKeyframe;
  }

  @Override
  public Allocator getAllocator() {
    return allocator;
  }

  @Override
  public long getBackBufferDurationUs() {
    return backBufferDurationUs;
  }

  @Override
  public void onPrepared() {
    resetState(false);
  }

  @Override
  public void onReleased() {
    resetState(true);
  }

  @Override
  public void onStopped() {
    resetState(true);
  }

  @Override
  public void onTracksSelected(
          Renderer[] renderers,
          TrackGroupArray trackGroups,
          ExoTrackSelection[] trackSelections) {
    boolean hasVideo = hasSelectedVideoTrack(renderers, trackSelections);
    // C.LENGTH_UNSET means there is no fixed byte target, so one is summed from the selected
    // tracks, and the allocator gets the same target.
    targetBufferBytes = fixedBufferBytes == C.LENGTH_UNSET
            ? calculateTargetBufferSize(renderers, trackSelections) : fixedBufferBytes;
    allocator.setTargetBufferSize(targetBufferBytes);
  }

  @Override
  public boolean retainBackBufferFromKeyframe() {
    return retainBackBuffer;
  }

  @Override
  public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
    boolean targetBufferSizeReached = allocator.getTotalBytesAllocated() >= targetBufferBytes;
    // The low-water mark and the maximum are multiplied by bufferScale. At speeds above 1, the
    // low-water mark becomes the longer media duration that plays out in that time, capped at the
    // maximum.
    long lowWaterMarkUs = BufferState.getLowWaterUs(bufferState)*bufferScale;
    long maxTargetUs = BufferState.getMaxTargetUs(bufferState)*bufferScale;
    long targetUs = playbackSpeed > 1
            ? Math.min(Util.getMediaDurationForPlayoutDuration(lowWaterMarkUs, playbackSpeed), maxTargetUs)
            : lowWaterMarkUs;
    // Between the target and the maximum, with bytes under target, the previous isLoading is kept,
    // which gives hysteresis. For example, with low water at 1,500,000 us, a buffer of 1,400,000
    // us starts loading, which continues until the maximum or the byte target is reached.
    if (bufferedDurationUs <= targetUs) {
      isLoading = prioritizeTimeOverSize || !targetBufferSizeReached;
    } else if (bufferedDurationUs >= maxTargetUs || targetBufferSizeReached) {
      isLoading = false;
    }

    // While the player reports ready, this always returns true, whatever the thresholds say.
    if (!isLoading && player != null && player.isReady()) isLoading = true;
    return isLoading;
  }

  @Override
  public boolean shouldStartPlayback(
          long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
    // Buffered media time is turned into play-out time, so 4 s of media at speed 2 counts as 2 s.
    bufferedDurationUs = Util.getPlayoutDurationForMediaDuration(bufferedDurationUs, playbackSpeed);
    long minBufferDurationUs = BufferState.getTargetUs(bufferState);
    // Compares against the current, possibly grown, target rather than the low-water mark. A
    // non-positive target starts playback at once, and when size is not prioritised, reaching the
    // byte target also starts it.
    boolean startPlayback =
            minBufferDurationUs <= 0
                    || bufferedDurationUs >= minBufferDurationUs
                    || (!prioritizeTimeOverSize
                    && allocator.getTotalBytesAllocated() >= targetBufferBytes);
    if(startPlayback){
      Log.d("Caching", "startPlayback: minBufferDurationUs :"+Long.toString(minBufferDurationUs)+" ,bufferedDurationUs:"+Long.toString(bufferedDurationUs));
    }
    // Growth happens after the decision, so a raised target only affects later checks.
    if (rebuffering) {
      BufferState.checkIncreaseDue(bufferState);
    }
    return startPlayback;
  }

  private static void assertGreaterOrEqual(int value1, int value2, String name1, String name2) {
    Assertions.checkArgument(value1 >= value2, name1 + " cannot be less than " + name2);
  }

  private static boolean hasSelectedVideoTrack(
          Renderer[] renderers, ExoTrackSelection[] trackSelectionArray) {
    // renderers and trackSelectionArray are parallel arrays matched by index, and a null selection
    // means that renderer is unused.
    for (int i = 0; i < renderers.length; i++) {
      if (renderers[i].getTrackType() == C.TRACK_TYPE_VIDEO
              && trackSelectionArray[i] != null) {
        return true;
      }
    }
    return false;
  }

  protected int calculateTargetBufferSize(
          Renderer[] renderers, ExoTrackSelection[] trackSelectionArray) {
    int targetBufferSize = 0;
    for (int i = 0; i < renderers.length; i++) {
      if (trackSelectionArray[i] != null) {
        targetBufferSize += getBufferForTrackType(renderers[i].getTrackType())*bufferScale;
      }
    }
    return targetBufferSize;
  }

  /**
   * Fixed byte budget per track type. NONE adds nothing, and an unlisted type throws
   * IllegalArgumentException, which makes calculateTargetBufferSize fail.
   */
  private static int getBufferForTrackType(int trackType) {
    switch (trackType) {
      case C.TRACK_TYPE_DEFAULT:
        return 36438016;
      case C.TRACK_TYPE_AUDIO:
        return 3538944;
      case C.TRACK_TYPE_VIDEO:
        return 32768000;
      case C.TRACK_TYPE_TEXT:
      case C.TRACK_TYPE_METADATA:
      case C.TRACK_TYPE_CAMERA_MOTION:
        return 131072;
      case C.TRACK_TYPE_NONE:
        return 0;
      default:
        throw new IllegalArgumentException();
    }
  }

  private void resetState(boolean resetAllocator) {
    // A zero byte target counts as reached in both decisions until onTracksSelected sets a new
    // one.
    targetBufferBytes = 0;
    isLoading = false;
    BufferState.resetTargetOf(bufferState);
    if (resetAllocator) {
      allocator.reset();
    }
  }

  private static class BufferState {

    private static final long RESERVE_US = C.msToUs(500);

    private final boolean enabled;
    private final long initialTargetUs;
    private final long maxTargetUs;
    private long targetUs;
    private long lowWaterUs;
    /**
     * These defaults apply until setIncrement is called. The increment is added to targetUs, which
     * is a microsecond value.
     */
    private int incrementBytes=500000;
    private int updateIntervalMs=2000;
    private long lastUpdateMs=0;

    public BufferState(boolean enabled, long initialTargetUs, long maxTargetUs) {
      this.enabled = enabled;
      this.initialTargetUs = initialTargetUs;
      this.maxTargetUs = maxTargetUs;
      targetUs = initialTargetUs;
      updateLowWaterUs();
    }

    public static long getLowWaterUs(BufferState bufferState) {
      return bufferState.lowWaterUs;
    }

    public static long getMaxTargetUs(BufferState bufferState) {
      return bufferState.maxTargetUs;
    }

    public static long getTargetUs(BufferState bufferState) {
      return bufferState.targetUs;
    }

    public static boolean checkIncreaseDue(BufferState bufferState) {
      return bufferState.increaseTargetIfDue();
    }

    public static void resetTargetOf(BufferState bufferState) {
      bufferState.resetTarget();
    }

    public void setIncrement(int incrementBytes,int updateIntervalMs){
      this.incrementBytes = incrementBytes;
      this.updateIntervalMs = updateIntervalMs;
    }

    private boolean increaseTargetIfDue() {
      if (!enabled) {
        return false;
      }

      if (targetUs > maxTargetUs) {
        targetUs = maxTargetUs;
        updateLowWaterUs();
        return false;
      }

      long now = SystemClock.elapsedRealtime();
      // This is a rate limit. lastUpdateMs starts at 0, so the first check passes once
      // elapsedRealtime exceeds the interval.
      if (now - lastUpdateMs < updateIntervalMs) {
        return false;
      }

      lastUpdateMs = now;
      // A target of 2,000,000 us with an increment of 500,000 gives 2,500,000, and the result
      // never exceeds maxTargetUs.
      targetUs = Math.min(maxTargetUs, targetUs + incrementBytes);
      updateLowWaterUs();
      return true;
    }

    private void resetTarget() {
      targetUs = initialTargetUs;
      updateLowWaterUs();
    }

    /**
     * The low-water mark follows the initial target, not the grown one. An initial target of
     * 2,000,000 us gives 1,500,000, while a target under 500 ms is used unchanged.
     */
    private void updateLowWaterUs() {
      // Make sure there's a positive gap between the high and low water marks.
      lowWaterUs = initialTargetUs >= CustomLoadControl.BufferState.RESERVE_US ? initialTargetUs-CustomLoadControl.BufferState.RESERVE_US : initialTargetUs;
    }

  }
}
