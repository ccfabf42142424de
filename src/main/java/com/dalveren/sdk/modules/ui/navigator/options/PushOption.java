/*
 * Parcelable options holding an animation type and a popCount. The no-argument constructor and
 * createDefault both give 0 for each, the former through Java's field defaults.
 */
package com.dalveren.sdk.modules.ui.navigator.options;

import android.os.Parcel;
import android.os.Parcelable;

public class PushOption implements Parcelable {
    private int animationType;
    private int popCount;

    public PushOption(int animationType, int popCount) {
        this.animationType = animationType;
        this.popCount = popCount;
    }

    public PushOption() {
    }

    public static PushOption createDefault() {
        return new PushOption(0, 0);
    }

    public int getPopCount() {
        return popCount;
    }

    /**
     * popCount is the one mutable field; animationType is fixed once the object is constructed.
     */
    public void setPopCount(int popCount) {
        this.popCount = popCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are ints, so reading them in a different order than written would swap their
        // values silently rather than fail.
        dest.writeInt(this.animationType);
        dest.writeInt(this.popCount);
    }

    public PushOption(Parcel in) {
        this.animationType = in.readInt();
        this.popCount = in.readInt();
    }

    public static final Creator<PushOption> CREATOR = new Creator<PushOption>() {
        public PushOption createFromParcel(Parcel in) {
            return new PushOption(in);
        }

        public PushOption[] newArray(int size) {
            return new PushOption[size];
        }
    };
}
