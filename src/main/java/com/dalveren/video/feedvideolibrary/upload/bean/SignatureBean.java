/*
 * Holds the credentials and settings for one upload service entry, so they can be passed between
 * Android components as a Parcel or as a Java Serializable. The Parcel constructor reads eleven
 * values, strings and ints mixed, in exactly the order writeToParcel writes them, so the two
 * methods must always change together. The remaining members are plain accessors with no checks:
 * any value, including null strings or zero sizes, is stored as given.
 */
package com.dalveren.video.feedvideolibrary.upload.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SignatureBean implements Serializable, Parcelable {
    private String accesskey;
    private int androidpoolsize;
    private String bucket;
    private String covertoken;
    private String domain;
    private int mode;
    private String secretkey;
    private String serviceid;
    private int slicesize;
    private String token;
    private String uploaddomain;

    /**
     * Used directly here and by UploadSignatureInfo, which rebuilds its services list element by
     * element through this creator.
     */
    public static final Creator<SignatureBean> CREATOR = new Creator<SignatureBean>() {
        @Override
        public SignatureBean createFromParcel(Parcel in) {
            return new SignatureBean(in);
        }

        @Override
        public SignatureBean[] newArray(int size) {
            return new SignatureBean[size];
        }
    };

    /**
     * Parcel reads are positional, so a mismatch with writeToParcel shifts every later field, for
     * example reading a string slot as the mode int.
     */
    public SignatureBean(Parcel source) {
        serviceid = source.readString();
        accesskey = source.readString();
        secretkey = source.readString();
        token = source.readString();
        domain = source.readString();
        uploaddomain = source.readString();
        bucket = source.readString();
        // The three int fields sit between bucket and covertoken in both this constructor and
        // writeToParcel, and this placement must match.
        mode = source.readInt();
        slicesize = source.readInt();
        androidpoolsize = source.readInt();
        covertoken = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceid);
        dest.writeString(accesskey);
        dest.writeString(secretkey);
        dest.writeString(token);
        dest.writeString(domain);
        dest.writeString(uploaddomain);
        dest.writeString(bucket);
        dest.writeInt(mode);
        dest.writeInt(slicesize);
        dest.writeInt(androidpoolsize);
        // covertoken is written last, so a new field appended after it in both methods leaves the
        // earlier slots unchanged.
        dest.writeString(covertoken);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written values include no file descriptors.
        return 0;
    }

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getAccesskey() {
        return accesskey;
    }

    public void setAccesskey(String accesskey) {
        this.accesskey = accesskey;
    }

    public int getAndroidpoolsize() {
        return androidpoolsize;
    }

    public void setAndroidpoolsize(int androidpoolsize) {
        this.androidpoolsize = androidpoolsize;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCovertoken() {
        return covertoken;
    }

    public void setCovertoken(String covertoken) {
        this.covertoken = covertoken;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getSecretkey() {
        return secretkey;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public int getSlicesize() {
        return slicesize;
    }

    public void setSlicesize(int slicesize) {
        this.slicesize = slicesize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUploaddomain() {
        return uploaddomain;
    }

    public void setUploaddomain(String uploaddomain) {
        this.uploaddomain = uploaddomain;
    }
}
