/*
 * Parcelable options for a jump: an animation type and a resetHome flag. createDefault gives
 * animation 0 and resetHome true.
 */
package com.dalveren.sdk.modules.ui.navigator.options;

import android.os.Parcel;
import android.os.Parcelable;

public class JumpOption implements Parcelable {
    private int animationType;
    private boolean resetHome;

    public JumpOption(int animationType, boolean isResetHome) {
        this.animationType = animationType;
        this.resetHome = isResetHome;
    }

    public static JumpOption createDefault() {
        return new JumpOption(0, true);
    }

    public boolean isResetHome() {
        return resetHome;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.animationType);
        // The flag is packed as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.resetHome ? (byte) 1 : (byte) 0);
    }

    public JumpOption(Parcel in) {
        this.animationType = in.readInt();
        // The int must be read before the byte, mirroring writeToParcel.
        this.resetHome = in.readByte() != 0;
    }

    public static final Creator<JumpOption> CREATOR = new Creator<JumpOption>() {
        public JumpOption createFromParcel(Parcel in) {
            return new JumpOption(in);
        }

        public JumpOption[] newArray(int size) {
            return new JumpOption[size];
        }
    };
}
