/*
 * Fingerprint match result parsed from JSON, describing known media by ids, size, md5 and an
 * "extend" JSON string. getHitStatus turns the raw hit code into FingerprintHitStatus.
 * checkFingerprintValidity is the only place that fills mediaUrl and coverUrl, so it must run
 * before their getters.
 */
package com.dalveren.mms.mmsgenericuploader.model.vod;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.FingerprintHitStatus;
import com.dalveren.mms.mmsgenericuploader.MediaType;

import org.json.JSONObject;

@Keep
public class VodFingerprintInfo {
  @SerializedName("vid")
  private String vid;

  @SerializedName("audio_id")
  private String audioId;

  @SerializedName("mid")
  private long mid;

  @SerializedName("img_id")
  private String imgId;

  @SerializedName("fsize")
  private long fsize;

  @SerializedName("md5")
  private String md5;

  /**
   * JSON text kept as a string and parsed on demand for media_url and cover_url.
   */
  @SerializedName("extend")
  private String extend;

  /**
   * Per getHitStatus: 1 is a normal hit, 2 is a black hit, and anything else is no hit.
   */
  @SerializedName("hit_status")
  private int hitStatus;

  private String mediaUrl;
  private String coverUrl;

  /**
   * Only a normal hit is checked; other statuses return true. A normal hit needs vid for video, or
   * audioId or a positive mid for audio. It also needs extend to parse into an object with a
   * non-empty media_url, while cover_url is optional. A parse failure returns false.
   */
  public boolean checkFingerprintValidity(MediaType mediaType) {
    FingerprintHitStatus hitStatus = getHitStatus();
    if (hitStatus == FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {

      if (mediaType == MediaType.VIDEO) {
        if (TextUtils.isEmpty(vid)) {
          return false;
        }
      } else if (mediaType == MediaType.AUDIO) {
        if (TextUtils.isEmpty(audioId) && (mid <= 0)) {
          return false;
        }
      }

      try {
        JSONObject jsonObject = new JSONObject(extend);
        String media_url = jsonObject.optString("media_url");
        // Stored before the emptiness check, so after a failed check this may hold an empty
        // string.
        mediaUrl = media_url;
        if (TextUtils.isEmpty(media_url)) {
          return false;
        }
        String cover_url = jsonObject.optString("cover_url");
        coverUrl = cover_url;
      } catch (Exception e) {
        return false;
      }
    }
    return true;
  }

  public FingerprintHitStatus getHitStatus() {
    switch (hitStatus) {
      case 1:
        return FingerprintHitStatus.NORMAL_FINGERPRINT_HIT;
      case 2:
        return FingerprintHitStatus.BLACK_FINGERPRINT_HIT;
    }
    return FingerprintHitStatus.NO_HIT;
  }

  // video
  public String getVid() {
    return vid;
  }

  // audio
  public String getAudioId() {
    return audioId;
  }

  public String getSmid() {
    // A mid of zero becomes the text "0" rather than null or empty.
    return String.valueOf(mid);
  }

  // img
  public String getImgId() {
    return imgId;
  }

  public long getFsize() {
    return fsize;
  }

  public String getMd5() {
    return md5;
  }

  public String getMediaUrl() {
    return mediaUrl;
  }

  public String getCoverUrl() {
    return coverUrl;
  }

}
