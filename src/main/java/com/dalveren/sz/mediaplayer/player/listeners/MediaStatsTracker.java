/*
 * Collects playback statistics from MediaStatsListener callbacks. Video and audio bitrates and
 * frame rate are measured over windows of at least 2 s of media time. It also tracks the gap
 * between key frames and the largest and average sample size across both tracks. Codes are posted
 * to the PlayerCallback through the handler: 2003 on the first key frame, 3902 on the first
 * rendered frame, 3903 on the second, and 2105 for a slow frame. Getters return values from the
 * last closed window, so they stay zero until 2 s of media has passed.
 */
package com.dalveren.sz.mediaplayer.player.listeners;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.dalveren.sz.mediaplayer.contracts.MediaStatsListener;
import com.dalveren.sz.mediaplayer.contracts.PlayerCallback;

import java.nio.ByteBuffer;

public class MediaStatsTracker implements MediaStatsListener{
  private static final long MAX_INTERVAL_US = 2000000L; //2s
  private final Handler eventHandler;
  private PlayerCallback listener;
  private Format audioFormat;
  private Format videoFormat;
  private long lastFrameTimeUs = -1;
  private long lastFpsCheckUs = -1;
  private int frameCount;
  private float fps;
  private long audioWindowStartUs = -1;
  private float audioBitrate;
  private long videoWindowStartUs = -1;
  private float videoBitrate;
  private long audioWindowBytes;
  private long videoWindowBytes;

  private long videoFrameDelayUs;
  private long lastKeyFrameUs = 0;

  private long maxSampleSize = 0;
  private long totalSampleBytes = 0;

  private int sampleCount=0;

  private boolean keyFrameReported = false;
  private boolean renderStartReported = false;
  private boolean renderResumeReported = false;

  public MediaStatsTracker(Handler eventHandler, PlayerCallback listener) {
    this.eventHandler = eventHandler;
    this.listener = listener;
  }

  public void clearListener(){
    this.listener = null;
  }

  @Override
  public void onVideoSample(ByteBuffer data, long timeUs, boolean keyFrame) {
    // report the first key frame once
    if(!keyFrameReported&&keyFrame){
      keyFrameReported = true;
      postEvent(2003,null);
    }
    final int bytes=data.limit();
    videoWindowBytes += bytes;

    if (videoWindowStartUs < 0) {
      videoWindowStartUs = timeUs;
    }

    long elapsed = timeUs - videoWindowStartUs;
    if (elapsed >= MAX_INTERVAL_US) {
      // Bytes per second of media time, times 8: 1,000,000 bytes over 2,500,000 us gives 1,000,000
      // / 2.5 * 8 = 3,200,000 bits per second.
      videoBitrate = videoWindowBytes / (elapsed / 1_000_000f) * 8f;
      videoWindowStartUs = timeUs;
      videoWindowBytes = 0;
    }

    if(keyFrame){
      // The first key frame only seeds lastKeyFrameUs, so its delay comes out as zero. Each later
      // key frame gives the gap to the one before it.
      if(lastKeyFrameUs<=0){
        lastKeyFrameUs = timeUs;
      }
      videoFrameDelayUs = timeUs - lastKeyFrameUs;
      lastKeyFrameUs = timeUs;
    }

    if(bytes>maxSampleSize){
      maxSampleSize = bytes;
    }
    totalSampleBytes+=bytes;
    sampleCount+=1;
  }

  @Override
  public void onAudioSample(ByteBuffer data, long timeUs) {
    final int bytes=data.limit();
    audioWindowBytes += bytes;
    if (audioWindowStartUs < 0) {
      audioWindowStartUs = timeUs;
    }

    long elapsed = timeUs - audioWindowStartUs;
    if (elapsed >= MAX_INTERVAL_US) {
      audioBitrate = audioWindowBytes / (elapsed / 1_000_000f) * 8f;
      audioWindowStartUs = timeUs;
      audioWindowBytes = 0;
    }

    if(bytes>maxSampleSize){
      maxSampleSize = bytes;
    }
    totalSampleBytes+=bytes;
    sampleCount+=1;
  }

  @Override
  public void onAudioFormatChanged(Format format) {
    audioFormat = format;
  }

  @Override
  public void onVideoFormatChanged(Format format) {
    videoFormat = format;
  }

  @Override
  public void onVideoFrame(long presentationTimeUs) {
    frameCount++;

    if (lastFrameTimeUs < 0) {
      lastFrameTimeUs = presentationTimeUs;
    }

    long elapsedUs = presentationTimeUs - lastFrameTimeUs;

    if (elapsedUs >= MAX_INTERVAL_US) {
      float elapsedSec = elapsedUs / 1_000_000f;
      // The frame that opened the window is counted too. For example, 51 frames 40,000 us apart
      // span 2,000,000 us and give 51 / 2 = 25.5 fps.
      fps = frameCount / elapsedSec;

      frameCount = 0;
      lastFrameTimeUs = presentationTimeUs;
    }

    if(lastFpsCheckUs<0){
      lastFpsCheckUs = presentationTimeUs;
    }

    // This sits before the first-frame check so that the first frame posts only 3902 and the next
    // frame posts 3903.
    if(renderStartReported&&!renderResumeReported){
      renderResumeReported = true;
      postEvent(3903,null);
    }

    if(!renderStartReported){
      renderStartReported = true;
      postEvent(3902,null);
    }

    // frame gap above 800 ms while the frame rate is below 6 fps
    if(presentationTimeUs-lastFpsCheckUs>800000L){
      if(fps<6f&&fps>0){
        postEvent(2105,null);
      }
    }
    lastFpsCheckUs = presentationTimeUs;
  }

  @Override
  public void onPrepared() {
  }

  @Override
  public void onPlay() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onRelease() {
  }

  @Override
  public void onBufferingStarted() {
  }

  @Override
  public void onBufferingEnded() {
  }

  @Override
  public void onSeekStarted() {
  }

  @Override
  public void onSeekEnded() {
  }

  @Override
  public void onRebuffer() {
  }

  @Override
  public void onDecoderInit(long elapsedUs) {
  }

  public float getAudioBitrate() {
    return audioBitrate;
  }

  public String getAudioFormatSummary() {
    if (audioFormat != null) {
      return audioFormat.sampleMimeType + " | " + audioFormat.sampleRate + " | " + audioFormat.channelCount;
    }
    return "";
  }

  public long getAverageSampleSize() {
    // Integer average, which returns 0 before any sample so that it never divides by zero.
    return sampleCount!=0?totalSampleBytes/sampleCount:0;
  }

  public int getVideoDelaySeconds() {

    if (videoFrameDelayUs <= 0) {
      videoFrameDelayUs = 0;
    }

    // Truncates to whole seconds, so 2,500,000 us gives 2.
    return (int) videoFrameDelayUs / (1000 * 1000);
  }

  public long getMaxSampleSize() {
    return maxSampleSize;
  }

  public float getVideoBitrate() {
    return videoBitrate;
  }

  public float getFps() {
    return fps;
  }

  public String getVideoFormatSummary() {
    if (videoFormat != null) {
      return videoFormat.sampleMimeType + " | " + videoFormat.width + " | " + videoFormat.height;
    }
    return "";
  }

  /**
   * Restarts only the frame-rate and audio windows. The video bitrate window, the key-frame state
   * and the one-time event flags keep their values.
   */
  public void resetWindow() {
    lastFrameTimeUs = -1;
    frameCount = 0;
    lastFpsCheckUs = -1;
    audioWindowStartUs = -1;
    audioWindowBytes = 0;
  }

  /**
   * The runnable reads listener when it runs on the handler's thread, so calling clearListener()
   * before then drops the event. With no handler, the event is dropped.
   */
  protected void postEvent(int eventCode, Bundle args) {
    if (eventHandler != null) {
      eventHandler.post(new Runnable() {
        @Override
        public void run() {
          if (listener != null) {
            listener.onEvent(eventCode,args);
          }
        }
      });
    }
  }
}
