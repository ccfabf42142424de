/*
 * Gson-mapped response holding image ids, a list of SignatureBean service entries, and expire and
 * tokenStartTime values, with plain accessors.
 */
package com.dalveren.sz.picuploadsdk.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class UploadSignatureInfo implements Serializable {

  /**
   * Read from the img_ids JSON key; the other three fields use their own names as keys.
   */
  @SerializedName("img_ids")
  private String[] mImgIds;// 图片id

  private List<SignatureBean> services;

  private long expire;

  private long tokenStartTime;

  public long getExpire() {
    return expire;
  }

  public List<SignatureBean> getServices() {
    return services;
  }

  public long getTokenStartTime() {
    return tokenStartTime;
  }

  public String[] getmImgIds() {
    return mImgIds;
  }

  public void setExpire(long expire) {
    this.expire = expire;
  }

  public void setServices(List<SignatureBean> services) {
    this.services = services;
  }

  public void setTokenStartTime(long tokenStartTime) {
    this.tokenStartTime = tokenStartTime;
  }

  public void setmImgIds(String[] mImgIds) {
    this.mImgIds = mImgIds;
  }

  /**
   * mImgIds prints as the array's identity string, not its elements. Each service prints through
   * SignatureBean.toString.
   */
  @Override
  public String toString() {
    return "UploadSignatureInfo{" +
        "mImgIds=" + mImgIds +
        ", services=" + services +
        ", expire=" + expire +
        ", tokenStartTime=" + tokenStartTime +
        '}';
  }
}
