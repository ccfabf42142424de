/*
 * Records which camera functions were used while recording, with one int flag per function and a
 * segment count, and carries them between components through an Android Parcel or Java
 * serialization. The flags start at TYPE_NOT_USE and the count starts at 1, so a new instance
 * describes one segment with nothing used until callers change it through the setters. Parceling
 * writes and reads the seven ints in one fixed order, so the writer and the Parcel constructor
 * must stay in step.
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZCameraFuncInfoEntity implements Parcelable, Serializable {

    /**
     * These are the values stored in the use* fields, but the setters accept any int and never
     * check it against these two.
     */
    public static final int TYPE_NOT_USE = 0;
    public static final int TYPE_HAS_USE = 1;
    /**
     * The version is declared explicitly, so serialization compatibility does not depend on a
     * computed value; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1339993604951347730L;
    private int segCnt = 1;
    private int useBeauty = TYPE_NOT_USE;
    private int useTimer = TYPE_NOT_USE;
    private int useCameraMagic = TYPE_NOT_USE;
    private int useSpeed = TYPE_NOT_USE;
    private int useTimerToPause = TYPE_NOT_USE;
    private int useDenoise = TYPE_NOT_USE;

    public static final Creator<SSZCameraFuncInfoEntity> CREATOR = new Creator<SSZCameraFuncInfoEntity>() {
        public SSZCameraFuncInfoEntity createFromParcel(Parcel in) {
            return new SSZCameraFuncInfoEntity(in);
        }

        public SSZCameraFuncInfoEntity[] newArray(int size) {
            return new SSZCameraFuncInfoEntity[size];
        }
    };

    public SSZCameraFuncInfoEntity() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor exactly. A new field has to be appended in both
     * places, or every later value is read into the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(segCnt);
        dest.writeInt(useBeauty);
        dest.writeInt(useTimer);
        dest.writeInt(useCameraMagic);
        dest.writeInt(useSpeed);
        dest.writeInt(useTimerToPause);
        dest.writeInt(useDenoise);
    }

    public SSZCameraFuncInfoEntity(Parcel in) {
        segCnt = in.readInt();
        useBeauty = in.readInt();
        useTimer = in.readInt();
        useCameraMagic = in.readInt();
        useSpeed = in.readInt();
        useTimerToPause = in.readInt();
        useDenoise = in.readInt();
    }

    public int getSegCnt() {
        return segCnt;
    }

    public void setSegCnt(int segCnt) {
        this.segCnt = segCnt;
    }

    public int getUseBeauty() {
        return useBeauty;
    }

    public void setUseBeauty(int useBeauty) {
        this.useBeauty = useBeauty;
    }

    public int getUseTimer() {
        return useTimer;
    }

    public void setUseTimer(int useTimer) {
        this.useTimer = useTimer;
    }

    public int getUseCameraMagic() {
        return useCameraMagic;
    }

    public void setUseCameraMagic(int useCameraMagic) {
        this.useCameraMagic = useCameraMagic;
    }

    public int getUseSpeed() {
        return useSpeed;
    }

    public void setUseSpeed(int useSpeed) {
        this.useSpeed = useSpeed;
    }

    public int getUseTimerToPause() {
        return useTimerToPause;
    }

    public void setUseTimerToPause(int useTimerToPause) {
        this.useTimerToPause = useTimerToPause;
    }

    public int getUseDenoise() {
        return useDenoise;
    }

    public void setUseDenoise(int useDenoise) {
        this.useDenoise = useDenoise;
    }
}
