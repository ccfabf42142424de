/*
 * Parcelable holder for a page fragment's class, its argument Bundle and a title, so it can be
 * written to and rebuilt from a Parcel.
 */
package com.dalveren.sz.mediasdk.ui.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class SSZMediaGalleryFragmentEntity implements Parcelable {
    private Bundle argument;
    private Class<Fragment> clazz;
    private String title;


    public SSZMediaGalleryFragmentEntity() {
    }

    public Bundle getArgument() {
        return argument;
    }

    public Class<Fragment> getFragmentClass() {
        return clazz;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as bundle, title, class name, and the Parcel constructor reads them
        // back in that same order; a null clazz throws here.
        dest.writeBundle(argument);
        dest.writeString(title);
        dest.writeString(clazz.getName());
    }

    public SSZMediaGalleryFragmentEntity(Parcel in) {
        this.argument = in.readBundle();
        title = in.readString();
        try {
            // An unknown class name is printed and leaves clazz null.
            this.clazz = (Class<Fragment>) Class.forName(in.readString());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<SSZMediaGalleryFragmentEntity> CREATOR = new Creator<SSZMediaGalleryFragmentEntity>() {
        @Override
        public SSZMediaGalleryFragmentEntity createFromParcel(Parcel source) {
            return new SSZMediaGalleryFragmentEntity(source);
        }

        @Override
        public SSZMediaGalleryFragmentEntity[] newArray(int size) {
            return new SSZMediaGalleryFragmentEntity[size];
        }
    };
}
