/*
 * Wraps the base business video player with a looping flag and per-player edit state such as duet
 * timing, mute, audio tracks, text overlays and render info. Most setters first record the value
 * in the config created by createConfig and then forward it to playerHandle, so config keeps the
 * latest state alongside the running player.
 */
package com.dalveren.sz.sszplayer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.player.bean.MediaDuetEntity;
import com.dalveren.sz.player.bean.TextInfo;
import com.dalveren.sz.player.business.BaseBusinessVideoPlayer;
import com.dalveren.videorecorder.audioprocessor.AudioTrackData;
import com.dalveren.videorecorder.videoengine.renderable.RenderInfo;

import java.util.List;

public class SSZBusinessVideoPlayer
    extends BaseBusinessVideoPlayer<BusinessPlayerCore> {

  /**
   * Public and mutable; it is read only by seekPlayer here, where false keeps seeks short of the
   * end.
   */
  public boolean looping = true;

  ///region constructors
  public SSZBusinessVideoPlayer(
      @NonNull Context context,
      String userCase) {
    super(context, userCase);
  }

  public SSZBusinessVideoPlayer(
      @NonNull Fragment context,
      String userCase) {
    super(context, userCase);
  }
  ///endregion

  @NonNull
  @Override
  public BusinessPlayerCore createConfig() {
    return new BusinessPlayerCore();
  }

  @Override
  public void seekPlayer(final long msec, boolean isAccurate) {
    // With looping off and a duration of 10000 ms, a seek to 10000 becomes 9985 and a seek to 5000
    // stays; if the duration is under 15, the target becomes 0.
    long seekTime = msec;
    // Without looping, keep the seek position just before the end
    if (!looping) {
      long duration = getDuration();
      long nextTime = duration - 15L;
      if (nextTime <= seekTime) {
        seekTime = Math.max(0L, nextTime);
      }
    }
    super.seekPlayer(seekTime, isAccurate);
  }

  public boolean isLooping() {
    return looping;
  }

  public void setLooping2(boolean looping) {
    this.looping = looping;
  }

  public void setDuetEntity(MediaDuetEntity mediaDuetEntity) {
    config.getDuetInfo().setDuetEntity(mediaDuetEntity);
  }

  public void setDuetStartSeconds(long duetStartMs) {
    // Milliseconds are converted to fractional seconds, so 2500 ms becomes 2.5.
    config.getDuetInfo().setStartSeconds(duetStartMs / 1000.0d);
  }

  public void setDuetEndSeconds(long duetEndMs) {
    config.getDuetInfo().setEndSeconds(duetEndMs / 1000.0d);
  }

  public void setMute(boolean isMute) {
    config.setMuted(isMute);
  }

  public void addAudioProcessor(AudioTrackData track) {
    // A null track is ignored, so neither config nor the player receives it.
    if (null == track) {
      return;
    }
    config.addAudioProcessor(track);
    playerHandle.addAudioProcessor(this, track);
  }

  public void removeTextInfo(TextInfo textInfo) {
    // The player is told to drop the overlay only when config actually held and removed it, so
    // unknown text sends no message.
    if (config.removeTextInfo(textInfo)) {
      Logger.log("SSZBusinessVideoPlayer", "removeTextInfo id:" + textInfo.getId());
      playerHandle.sendMessage(this, 105, 2, textInfo);
    }
  }

  public void removeAudioProcessor(AudioTrackData audioTrackData) {
    config.removeAudioProcessor(audioTrackData);
    playerHandle.removeAudioProcessor(this, audioTrackData);
  }

  @Override
  public void onPlayEnded() {
    // Once destroyed, the render info lookup through invoke is skipped, but the base end handling
    // still runs.
    if (!this.destroyed.get()) {
      RenderInfo item = (RenderInfo) invoke(101);
      config.setRenderInfo(item);
    }
    super.onPlayEnded();
  }

  public void addRenderable(RenderInfo renderInfo) {
    config.setRenderInfo(renderInfo);
    playerHandle.setRenderInfo(this, renderInfo);
  }

  public void setTextInfos(List<TextInfo> textInfos) {
    config.setTextInfos(textInfos);
    playerHandle.sendEmptyMessage(this, 104);
  }

  public void setRenderMode(int renderMode) {
    config.setRenderMode(renderMode);
    playerHandle.setRenderMode(this, renderMode);
  }

  public void setAudioProcessors(List<AudioTrackData> audioProcessors) {
    config.setAudioProcessors(audioProcessors);
    playerHandle.setAudioProcessors(this, audioProcessors);
  }

  public void updateTextInfoState(TextInfo textInfo) {
    if (null == textInfo) {
      return;
    }
    // The config's return value decides whether the message carries 1 or 0, so one message code
    // covers both outcomes, with 2 used by removeTextInfo.
    boolean isAdd = config.updateTextInfoState(textInfo);
    playerHandle.sendMessage(this, 105, isAdd ? 1 : 0, textInfo);
  }

  /**
   * A pager page's player following whether its page is the one shown: it is set up and resumed
   * when the page becomes active and paused when it leaves, as for the page's visibility.
   */
  public void setActive(boolean active) {
    onVisibilityChanged(active);
  }
}
