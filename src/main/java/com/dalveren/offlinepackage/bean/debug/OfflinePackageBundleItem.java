/*
 * A Parcelable record for one bundle entry (id, status, operator, remark, timestamp) that CREATOR
 * rebuilds through the Parcel constructor.
 */
package com.dalveren.offlinepackage.bean.debug;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflinePackageBundleItem implements Parcelable {

    private int id;
    private int status;
    private String operator;
    private String remark;
    private long timestamp;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, int, string, string,
     * long. Reordering one side without the other shifts every later value.
     */
    public OfflinePackageBundleItem(Parcel in) {
        id = in.readInt();
        status = in.readInt();
        operator = in.readString();
        remark = in.readString();
        timestamp = in.readLong();
    }

    public static final Creator<OfflinePackageBundleItem> CREATOR = new Creator<OfflinePackageBundleItem>() {
        @Override
        public OfflinePackageBundleItem createFromParcel(Parcel in) {
            return new OfflinePackageBundleItem(in);
        }

        @Override
        public OfflinePackageBundleItem[] newArray(int size) {
            return new OfflinePackageBundleItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeString(operator);
        dest.writeString(remark);
        dest.writeLong(timestamp);
    }
}
