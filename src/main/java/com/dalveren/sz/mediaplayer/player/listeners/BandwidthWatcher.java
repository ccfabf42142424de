/*
 * Turns ExoPlayer load events into LivePlayerImpl actions and into event codes sent to a
 * PlayerCallback. A finished load on a live stream reports 2014. A load error that was not
 * canceled reports 2103, and also -2303 when the cause of its cause is a FileNotFoundException.
 * Canceled errors drive recovery instead: an HTTP 404 on a live player restarts playback at the
 * load's media end time, and a socket timeout reports -2301 and cancels the player's tasks. After
 * clearListener() no codes are sent, but the player actions still run.
 */
package com.dalveren.sz.mediaplayer.player.listeners;

import android.util.Log;

import com.google.android.exoplayer2.util.Assertions;

public class BandwidthWatcher {

  private final long windowMs;

  private long windowStartMs;
  private long bytesInWindow;
  private int bitrate;

  private BandwidthCallback callback = null;

  public BandwidthWatcher() {
    this(2000L);
  }

  public BandwidthWatcher(long windowMs) {
    this.windowMs = windowMs;
  }

  public void recordBytes(int bytes) {
    bytesInWindow += bytes;
    long now = System.currentTimeMillis();
    if (now - windowStartMs > windowMs) {
      updateBitrate(now);
      resetWindow(now);
    }
  }

  private void updateBitrate(long now) {
    // Bytes divided by elapsed milliseconds, times 8000, gives bits per second: 500,000 bytes in
    // 2,000 ms yields 2,000,000.
    bitrate = (int) (bytesInWindow * 8000.0F / (now - windowStartMs));
    if (callback != null) {
      callback.onBitrate(bitrate);
    }
  }

  public int getBitrate() {
    return bitrate;
  }

  private void resetWindow(long now) {
    windowStartMs = now;
    bytesInWindow = 0;
  }

  public void start(BandwidthCallback callback) {
    Log.d("BandwidthWatcher", "BandwidthWatcher start() with: callback = [" + callback + "]");
    Assertions.checkNotNull(callback);
    this.callback = callback;
    resetWindow(System.currentTimeMillis());
  }

  public void stop() {
    Log.d("BandwidthWatcher", "stop()");
    callback = null;
  }


  public interface BandwidthCallback {
    void onBitrate(int bps);
  }
}
