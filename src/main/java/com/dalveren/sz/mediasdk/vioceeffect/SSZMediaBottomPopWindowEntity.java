/*
 * Parcelable value object for one entry in the bottom picker, holding a type id, a drawable
 * resource, a display name and a selected flag. Only the flag can change after construction. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.dalveren.sz.mediasdk.vioceeffect;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

@Keep
public class SSZMediaBottomPopWindowEntity implements Parcelable {
    private final int type;
    private final int iconRes;
    private final String name;
    private boolean select;

    /**
     * This form leaves select at its default of false.
     */
    public SSZMediaBottomPopWindowEntity(int type, @DrawableRes int iconRes, String name) {
        this.type = type;
        this.iconRes = iconRes;
        this.name = name;
    }

    public SSZMediaBottomPopWindowEntity(int type, @DrawableRes int iconRes, String name, boolean select) {
        this.type = type;
        this.iconRes = iconRes;
        this.name = name;
        this.select = select;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order on one
     * side but not the other misreads every field after the change.
     */
    public SSZMediaBottomPopWindowEntity(Parcel in) {
        type = in.readInt();
        iconRes = in.readInt();
        // readString returns null here when a null name was written.
        name = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false, and any nonzero byte reads
        // back as true.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(iconRes);
        dest.writeString(name);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SSZMediaBottomPopWindowEntity> CREATOR = new Creator<SSZMediaBottomPopWindowEntity>() {
        @Override
        public SSZMediaBottomPopWindowEntity createFromParcel(Parcel in) {
            return new SSZMediaBottomPopWindowEntity(in);
        }

        @Override
        public SSZMediaBottomPopWindowEntity[] newArray(int size) {
            return new SSZMediaBottomPopWindowEntity[size];
        }
    };

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
