/*
 * Holds one upload service's settings as mapped from JSON: service id, play, upload and QUIC
 * domains, token, bucket, an S3 flag, and an access and secret key pair. S3UploadManager requires
 * the keys, upload domain and bucket, and puts the service id and play domain in its results.
 */
package com.dalveren.sz.picuploadsdk.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SignatureBean implements Serializable {

  @SerializedName("service_id")
  private String serviceid;
  @SerializedName("play_domain")
  private String playdomain;
  @SerializedName("upload_domain")
  private String uploaddomain;
  @SerializedName("quic_domain")
  private String quicdomain;
  private String token;
  private String bucket;

  /**
   * The JSON key s3 maps to this flag; a missing key leaves it false.
   */
  @SerializedName("s3")
  private boolean isStorageProtocolS3;

  @SerializedName("access_key")
  private String accessKey;

  @SerializedName("secret_key")
  private String secretKey;

  public String getAccessKey() {
    return accessKey;
  }

  public String getBucket() {
    return bucket;
  }

  public String getPlaydomain() {
    return playdomain;
  }

  public String getQuicdomain() {
    return quicdomain;
  }

  public String getSecretKey() {
    return secretKey;
  }

  public String getServiceid() {
    return serviceid;
  }

  public String getToken() {
    return token;
  }

  public String getUploaddomain() {
    return uploaddomain;
  }

  public boolean isStorageProtocolS3() {
    return isStorageProtocolS3;
  }

  public void setAccessKey(String accessKey) {
    this.accessKey = accessKey;
  }

  public void setBucket(String bucket) {
    this.bucket = bucket;
  }

  public void setPlaydomain(String playdomain) {
    this.playdomain = playdomain;
  }

  public void setQuicdomain(String quicdomain) {
    this.quicdomain = quicdomain;
  }

  public void setSecretKey(String secretKey) {
    this.secretKey = secretKey;
  }

  public void setServiceid(String serviceid) {
    this.serviceid = serviceid;
  }

  public void setStorageProtocolS3(boolean storageProtocolS3) {
    isStorageProtocolS3 = storageProtocolS3;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setUploaddomain(String uploaddomain) {
    this.uploaddomain = uploaddomain;
  }

  /**
   * The access key appears as is. A non-null secret key prints as six asterisks, and a null one
   * prints as null.
   */
  @Override
  public String toString() {
    return "SignatureBean{" +
        "serviceid='" + serviceid + '\'' +
        ", playdomain='" + playdomain + '\'' +
        ", uploaddomain='" + uploaddomain + '\'' +
        ", quicdomain='" + quicdomain + '\'' +
        ", token='" + token + '\'' +
        ", bucket='" + bucket + '\'' +
        ", isStorageProtocolS3=" + isStorageProtocolS3 +
        ", accessKey='" + accessKey + '\'' +
        // the secret key is masked so it never reaches the logs
        ", secretKey='" + (secretKey != null ? "******" : null) + '\'' +
        '}';
  }
}
