/*
 * Carries the result of an offline package pre-check: a list of expired app names and a list of
 * OfflinePackageInfo entries to update. It can be sent through Android Parcel. writeToParcel and
 * the Parcel constructor must read and write the two lists in the same order.
 */
package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalveren.sdk.bean.BaseBean;

import java.util.List;

public class OfflinePreCheckEntity extends BaseBean implements Parcelable {

    public OfflinePreCheckEntity() {
    }

    /**
     * Parcelable factory that rebuilds entities through the Parcel constructor; newArray only
     * allocates slots, all null.
     */
    public static final Creator<OfflinePreCheckEntity> CREATOR = new Creator<OfflinePreCheckEntity>() {
        @Override
        public OfflinePreCheckEntity createFromParcel(Parcel source) {
            return new OfflinePreCheckEntity(source);
        }

        @Override
        public OfflinePreCheckEntity[] newArray(int size) {
            return new OfflinePreCheckEntity[size];
        }
    };

    private List<String> expired_apps;
    private List<OfflinePackageInfo> update_apps;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string list goes first and the typed list second; the constructor reads them back in
        // this exact order.
        dest.writeStringList(this.expired_apps);
        dest.writeTypedList(this.update_apps);
    }

    public OfflinePreCheckEntity(Parcel in) {
        this.expired_apps = in.createStringArrayList();
        // Uses OfflinePackageInfo.CREATOR to rebuild each element, so that class must be
        // Parcelable.
        this.update_apps = in.createTypedArrayList(OfflinePackageInfo.CREATOR);
    }

    public List<String> getExpired_apps() {
        return expired_apps;
    }

    public List<OfflinePackageInfo> getUpdate_apps() {
        return update_apps;
    }

    public void setExpired_apps(List<String> expired_apps) {
        this.expired_apps = expired_apps;
    }

    public void setUpdate_apps(List<OfflinePackageInfo> update_apps) {
        this.update_apps = update_apps;
    }
}
