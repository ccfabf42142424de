/*
 * Carries a signature response: a result code and message, identifiers, region, expiry and token
 * start time, and the list of per-service SignatureBean entries. Like SignatureBean it can travel
 * in a Parcel, with the constructor reading fields in the same order that writeToParcel writes
 * them. The services list is nested by delegating each element to SignatureBean.CREATOR on read
 * and to each bean's own writeToParcel on write. Nothing is validated, and the getters return the
 * stored references.
 */
package com.dalveren.video.feedvideolibrary.upload.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class UploadSignatureInfo implements Serializable, Parcelable {
    private String biz;
    private long expire;
    private long mid;
    private String msg;
    private String region;
    private int ret;
    private List<SignatureBean> services;
    private String smid;
    private long tokenStartTime;
    private String vid;

    public static final Creator<UploadSignatureInfo> CREATOR = new Creator<UploadSignatureInfo>() {
        @Override
        public UploadSignatureInfo createFromParcel(Parcel in) {
            return new UploadSignatureInfo(in);
        }

        @Override
        public UploadSignatureInfo[] newArray(int size) {
            return new UploadSignatureInfo[size];
        }
    };

    public UploadSignatureInfo(Parcel source) {
        // The read order must mirror writeToParcel field for field, including the typed list in
        // sixth position.
        vid = source.readString();
        region = source.readString();
        msg = source.readString();
        ret = source.readInt();
        biz = source.readString();
        // writeTypedList records a length of -1 for a null list, so a null services list comes
        // back as null and an empty list comes back empty.
        services = source.createTypedArrayList(SignatureBean.CREATOR);
        expire = source.readLong();
        tokenStartTime = source.readLong();
        mid = source.readLong();
        smid = source.readString();
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this object.
     */
    public List<SignatureBean> getServices() {
        return services;
    }

    public void setServices(List<SignatureBean> services) {
        this.services = services;
    }

    public long getExpire() {
        return expire;

    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public long getTokenStartTime() {
        return tokenStartTime;
    }

    public void setTokenStartTime(long tokenStartTime) {
        this.tokenStartTime = tokenStartTime;
    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public String getSmid() {
        return smid;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vid);
        dest.writeString(region);
        dest.writeString(msg);
        dest.writeInt(ret);
        dest.writeString(biz);
        // Each element is written through SignatureBean.writeToParcel, so a change to that bean's
        // layout changes this parcel too.
        dest.writeTypedList(services);
        dest.writeLong(expire);
        dest.writeLong(tokenStartTime);
        dest.writeLong(mid);
        dest.writeString(smid);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
