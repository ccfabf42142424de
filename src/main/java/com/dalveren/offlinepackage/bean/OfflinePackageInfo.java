package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One offline package (module) at one version, as the server lists it and as the local record
 * keeps it.
 */
public class OfflinePackageInfo implements Parcelable {

    @SerializedName("module_name")
    private String moduleName;

    @SerializedName("version")
    private int version;

    @SerializedName("is_diff")
    private boolean diff;

    @SerializedName("expired")
    private boolean expired;

    @SerializedName("last_modify_time")
    private long lastModifyTime;

    @SerializedName("bundle_zip")
    private OfflinePackageBundleZip bundleZip;

    public OfflinePackageInfo() {}

    protected OfflinePackageInfo(Parcel in) {
        moduleName = in.readString();
        version = in.readInt();
        diff = in.readByte() != 0;
        expired = in.readByte() != 0;
        lastModifyTime = in.readLong();
        bundleZip = in.readParcelable(OfflinePackageBundleZip.class.getClassLoader());
    }

    public static final Creator<OfflinePackageInfo> CREATOR = new Creator<OfflinePackageInfo>() {
        @Override
        public OfflinePackageInfo createFromParcel(Parcel in) {
            return new OfflinePackageInfo(in);
        }

        @Override
        public OfflinePackageInfo[] newArray(int size) {
            return new OfflinePackageInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleName);
        dest.writeInt(version);
        dest.writeByte((byte) (diff ? 1 : 0));
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeLong(lastModifyTime);
        dest.writeParcelable(bundleZip, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isDiff() {
        return diff;
    }

    public void setDiff(boolean diff) {
        this.diff = diff;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public OfflinePackageBundleZip getBundleZip() {
        return bundleZip;
    }
}
