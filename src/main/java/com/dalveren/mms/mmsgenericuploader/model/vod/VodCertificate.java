/*
 * Upload credential for a video or audio item as parsed from JSON: media ids, an optional
 * fingerprint match, extra id lists and per-service certificates. checkCertificateIsValid has to
 * run before the services are used, because it validates the ids, may drop the fingerprint, and
 * filters and renumbers the service list in place. getExpiredTime depends on setTokenStartTime
 * having been called.
 */
package com.dalveren.mms.mmsgenericuploader.model.vod;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.FingerprintHitStatus;
import com.dalveren.mms.mmsgenericuploader.MediaType;
import com.dalveren.mms.mmsgenericuploader.model.MimeTypeProvider;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Keep
public class VodCertificate implements Serializable, MimeTypeProvider {
  @SerializedName("smid")
  private String smid;

  @SerializedName("img_id")
  private String imgId;

  @SerializedName("audio_id")
  private String audioId;

  @SerializedName("vid")
  private String vid;

  @SerializedName("fingerprint_info")
  private VodFingerprintInfo fingerprintInfo;

  /**
   * Values other than 0, 1 and 2 are reported as VIDEO by getMimeType but rejected by
   * checkCertificateIsValid.
   */
  @SerializedName("mediatype")
  // mediatype, 0 or 1 for video, 2 for audio
  private int mediaType;

  @SerializedName("biz")
  private int biz;

  @SerializedName("mid")
  private long mid;

  @SerializedName("services")
  private List<VodServiceCertificate> services;

  /**
   * Must be positive for validation to pass; getExpiredTime adds it to tokenStartTime.
   */
  @SerializedName("expire")
  private long expire;

  /**
   * Set by callers through setTokenStartTime; it is zero until then, so getExpiredTime equals
   * expire.
   */
  private long tokenStartTime;

  @SerializedName("additional_ids")
  private AdditionalIds additionalIds;

  public static class AdditionalIds {
    @SerializedName("img_ids")
    public List<String> imgIds;

    @SerializedName("vids")
    public List<String> vids;

    @SerializedName("audio_ids")
    public List<String> audioIds;

    @SerializedName("smids")
    public List<String> smids;
  }

  /**
   * Check certificate is valid or not.
   *
   * @return true for valid, false for invalid.
   */
  public boolean checkCertificateIsValid(String serviceAks, int currentTime) {
    // There are four cases. A fingerprint that fails its own check is set to null, and the
    // certificate is then checked as one without a fingerprint. A valid fingerprint with a normal
    // hit skips the id checks. Any other hit status still requires the ids. A certificate with no
    // fingerprint at all, or a dropped one, takes the second branch.
    if (expire <= 0) {
      return false;
    }
    if ((services == null) || (services.size() == 0)) {
      return false;
    }
    if (fingerprintInfo != null) {
      if (!fingerprintInfo.checkFingerprintValidity(getMimeType())) {
        fingerprintInfo = null;
      } else {
        if (fingerprintInfo.getHitStatus() != FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
          if (TextUtils.isEmpty(imgId)) {
            return false;
          }
          if ((mediaType == 0) || (mediaType == 1)) {
            if (TextUtils.isEmpty(vid)) {
              return false;
            }
          } else if (mediaType == 2) {
            // With a fingerprint present, an audio certificate may lack audioId if mid is
            // positive; without a fingerprint, smid is the alternative instead.
            if (TextUtils.isEmpty(audioId) && (mid <= 0)) {
              return false;
            }
          } else {
            // not supported mime type
            return false;
          }
        }
      }
    }
    if (fingerprintInfo == null) {
      if (TextUtils.isEmpty(imgId)) {
        return false;
      }
      if ((mediaType == 0) || (mediaType == 1)) {
        if (TextUtils.isEmpty(vid)) {
          return false;
        }
      } else if (mediaType == 2) {
        if (TextUtils.isEmpty(audioId) && TextUtils.isEmpty(smid)) {
          return false;
        }
      } else {
        // not supported mime type
        return false;
      }
    }

    // Every service that fails its check is removed from the list in place.
    // checkCertificateValidity also rewrites the token or access key of each entry it sees, so a
    // second call would pass those values through CryptoUtils.transform again.
    Iterator<VodServiceCertificate> iterator = services.iterator();
    while (iterator.hasNext()) {
      VodServiceCertificate certificate = iterator.next();
      if (!certificate.checkCertificateValidity(serviceAks)) {
        iterator.remove();
      }
    }
    // Indices are assigned after filtering; services A, B, C with B rejected give A=0 and C=1.
    setIndexForServiceCertificate();

    // at last check current certificate could be used.
    return services.size() > 0;
  }

  private void setIndexForServiceCertificate() {
    for (int i = 0; i < services.size(); ++i) {
      VodServiceCertificate certificate = services.get(i);
      certificate.setOriginalIndex(i);
    }
  }

  /**
   * A missing additionalIds object also yields null, so callers never receive a partial set.
   */
  public AdditionalIds getAdditionalIds() {
    if (additionalIds == null) {
      return null;
    }

    // image ids are required, plus at least one of the other id lists
    if ((additionalIds.imgIds == null) || (additionalIds.imgIds.size() <= 0)) {
      return null;
    }

    if (((additionalIds.vids != null) && (additionalIds.vids.size() > 0))
      ||
      ((additionalIds.audioIds != null) && (additionalIds.audioIds.size() > 0))
      ||
      ((additionalIds.smids != null) && (additionalIds.smids.size() > 0))) {
      return additionalIds;
    }
    return null;
  }

  @Override
  public MediaType getMimeType() {
    // Any value other than 2 maps to VIDEO, including unknown values.
    if ((mediaType == 0) || (mediaType == 1)) {
      return MediaType.VIDEO;
    } else if (mediaType == 2) {
      return MediaType.AUDIO;
    } else {
      return MediaType.VIDEO;
    }
  }

  public String getAudioId() {
    return audioId;
  }

  public long getExpiredTime() {
    // Start time plus duration; a start of 1000 and an expire of 3600 give 4600, in whatever unit
    // the caller passed to setTokenStartTime.
    return tokenStartTime + expire;
  }

  public VodFingerprintInfo getFingerprintInfo() {
    return fingerprintInfo;
  }

  public String getImgId() {
    return imgId;
  }

  /**
   * Returns the live list, which after checkCertificateIsValid holds only the services that
   * passed.
   */
  public List<VodServiceCertificate> getServiceCertificate() {
    return services;
  }

  public String getSmid() {
    return smid;
  }

  public String getVid() {
    return vid;
  }

  public void setTokenStartTime(long tokenStartTime) {
    this.tokenStartTime = tokenStartTime;
  }

}
