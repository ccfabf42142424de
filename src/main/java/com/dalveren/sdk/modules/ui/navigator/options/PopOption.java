/*
 * Parcelable wrapper around one mutable popCount int, built through the constructor or the
 * equivalent of() shorthand.
 */
package com.dalveren.sdk.modules.ui.navigator.options;

import android.os.Parcel;
import android.os.Parcelable;

public class PopOption implements Parcelable {
    private int popCount;

    public PopOption(int popCount) {
        // There is no range check: zero or negative counts are stored as given.
        this.popCount = popCount;
    }

    public static PopOption of(int popCount) {
        return new PopOption(popCount);
    }

    public int getPopCount() {
        return popCount;
    }

    public void setPopCount(int popCount) {
        this.popCount = popCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole parcel form is this single int, read back by PopOption(Parcel).
        dest.writeInt(popCount);
    }

    public PopOption(Parcel in) {
        popCount = in.readInt();
    }

    public static final Creator<PopOption> CREATOR = new Creator<PopOption>() {
        public PopOption createFromParcel(Parcel in) {
            return new PopOption(in);
        }

        public PopOption[] newArray(int size) {
            return new PopOption[size];
        }
    };
}
