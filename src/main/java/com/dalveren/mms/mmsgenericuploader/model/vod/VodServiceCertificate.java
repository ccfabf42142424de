/*
 * One upload service entry inside a VodCertificate: service id, domains, bucket, and either a
 * token or an access/secret key pair depending on useS3. checkCertificateValidity validates the
 * entry and, along the way, replaces the token or access key with its CryptoUtils.transform result
 * and fills coverUploadDomain when empty. The getters then return those rewritten values.
 * VodCertificate sets originalIndex after filtering.
 */
package com.dalveren.mms.mmsgenericuploader.model.vod;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.model.ServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.util.CryptoUtils;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class VodServiceCertificate implements Serializable, ServiceCertificate {

  @SerializedName("mode")
  private int mode;

  @SerializedName("serviceid")
  private String serviceId;

  @SerializedName("access_key")
  private String accessKey;

  @SerializedName("secret_key")
  private String secretKey;

  @SerializedName("token")
  private String token;

  @SerializedName("covertoken")
  private String coverToken;

  @SerializedName("domain")
  private String playDomain;

  @SerializedName("uploaddomain")
  private String uploadDomain;

  @SerializedName("coveruploaddomain")
  private String coverUploadDomain;

  @SerializedName("bucket")
  private String bucket;

  /**
   * Selects which credential is checked: false requires token, true requires accessKey and
   * secretKey.
   */
  @SerializedName("s3")
  private boolean useS3;

  /**
   * Cleared by checkCertificateValidity when S3 metadata is null or empty.
   */
  @SerializedName("break_notify")
  private boolean breakNotify;

  @SerializedName("s3_metadata")
  private HashMap<Object, Object> s3Metadata;

  @SerializedName("androidpoolsize")
  private int androidPoolSize;

  @SerializedName("slicesize")
  private int sliceSize;

  @SerializedName("protocol")
  private String protocol;

  @SerializedName("urlformat")
  private String urlFormat;

  @SerializedName("coverformat")
  private String coverFormat;

  @SerializedName("keyformat")
  private String keyFormat;

  /**
   * Position among the surviving services, set through setOriginalIndex.
   */
  private int originalIndex;

  @Override
  @NonNull
  public String toString() {
    final StringBuilder sb = new StringBuilder("VodSignature{");
    sb.append("serviceId='").append(serviceId).append('\'');
    sb.append(", accessKey='").append(accessKey).append('\'');
    sb.append(", secretKey='").append(secretKey).append('\'');
    sb.append(", token='").append(token).append('\'');
    sb.append(", coverToken='").append(coverToken).append('\'');
    sb.append(", playDomain='").append(playDomain).append('\'');
    sb.append(", uploadDomain='").append(uploadDomain).append('\'');
    sb.append(", coverUploadDomain='").append(coverUploadDomain).append('\'');
    sb.append(", bucket='").append(bucket).append('\'');
    sb.append(", urlFormat='").append(urlFormat).append('\'');
    sb.append(", coverFormat='").append(coverFormat).append('\'');
    sb.append(", useS3=").append(useS3);
    sb.append(", breakNotify=").append(breakNotify);
    sb.append(", s3MetaData=").append(s3Metadata);
    sb.append(", mode=").append(mode);
    sb.append(", sliceSize=").append(sliceSize);
    sb.append(", androidPoolSize=").append(androidPoolSize);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Checks run in a fixed order: required fields, then the credential for the chosen mode, then
   * the cover-domain default, then the bucket rule. Fields are overwritten in place, so an entry
   * rejected later by the bucket rule still keeps its transformed token or key.
   */
  public boolean checkCertificateValidity(String serviceAks) {
    if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(playDomain) || TextUtils
      .isEmpty(uploadDomain)) {
      return false;
    }
    if (!useS3) {
      if (TextUtils.isEmpty(token)) {
        return false;
      }
      // An empty transform result rejects the entry and leaves token as parsed.
      String tempToken = CryptoUtils.transform(token, serviceAks);
      if (TextUtils.isEmpty(tempToken)) {
        return false;
      }
      token = tempToken;
    } else {
      if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(secretKey)) {
        return false;
      }
      // Only accessKey is transformed in this mode; secretKey stays as parsed.
      String tempKey = CryptoUtils.transform(accessKey, serviceAks);
      if (TextUtils.isEmpty(tempKey)) {
        return false;
      }
      accessKey = tempKey;
      // With breakNotify true and s3Metadata null, the flag becomes false and the entry still
      // passes.
      if (breakNotify) {
        if ((s3Metadata == null) || (s3Metadata.size() == 0)) {
          breakNotify = false;
        }
      }
    }
    if (TextUtils.isEmpty(coverUploadDomain)) {
      // With no separate cover domain, cover uploads use the main upload domain.
      coverUploadDomain = uploadDomain;
    }

    // These two service ids also require a bucket; other ids pass without one.
    if (TextUtils.equals(serviceId, "shopeeuss") || TextUtils.equals(serviceId, "txcloud")) {
      if (TextUtils.isEmpty(bucket)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public String getAccessKey() {
    return accessKey;
  }

  public int getAndroidPoolSize() {
    return androidPoolSize;
  }

  @Override
  public String getBucket() {
    return bucket;
  }

  public String getCoverFormat() {
    return coverFormat;
  }

  public String getCoverToken() {
    return coverToken;
  }

  public String getCoverUploadDomain() {
    return coverUploadDomain;
  }

  @Override
  public String getKeyFormat() {
    return keyFormat;
  }

  public int getMode() {
    return mode;
  }

  @Override
  public int getOriginalIndex() {
    return originalIndex;
  }

  @Override
  public String getPlayDomain() {
    return playDomain;
  }

  @Override
  public String getProtocol() {
    return protocol;
  }

  public String getQuicUploadDomain() {
    // No field backs this getter, so it always returns null.
    return null;
  }

  @Override
  public HashMap<Object, Object> getS3Metadata() {
    return s3Metadata;
  }

  @Override
  public String getSecretKey() {
    return secretKey;
  }

  @Override
  public String getServiceId() {
    return serviceId;
  }

  public int getSliceSize() {
    return sliceSize;
  }

  @Override
  public String getToken() {
    return token;
  }

  @Override
  public String getUploadDomain() {
    return uploadDomain;
  }

  public String getUrlFormat() {
    return urlFormat;
  }

  @Override
  public boolean isBreakNotify() {
    return breakNotify;
  }

  @Override
  public boolean isUseS3() {
    return useS3;
  }

  public void setOriginalIndex(int originalIndex) {
    this.originalIndex = originalIndex;
  }

}
