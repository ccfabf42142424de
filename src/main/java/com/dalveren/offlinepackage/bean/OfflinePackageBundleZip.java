package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Where a package's zip is downloaded from, with the MD5 of the downloaded file and the ETag (MD5)
 * of the full zip.
 */
public class OfflinePackageBundleZip implements Parcelable {

    @SerializedName("url")
    private String url;

    @SerializedName("md5")
    private String md5;

    @SerializedName("etag")
    private String etag;

    public OfflinePackageBundleZip() {}

    protected OfflinePackageBundleZip(Parcel in) {
        url = in.readString();
        md5 = in.readString();
        etag = in.readString();
    }

    public static final Creator<OfflinePackageBundleZip> CREATOR = new Creator<OfflinePackageBundleZip>() {
        @Override
        public OfflinePackageBundleZip createFromParcel(Parcel in) {
            return new OfflinePackageBundleZip(in);
        }

        @Override
        public OfflinePackageBundleZip[] newArray(int size) {
            return new OfflinePackageBundleZip[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(md5);
        dest.writeString(etag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getEtag() {
        return etag;
    }
}
