/*
 * One transition effect as the server lists it: id, name, cover image and the zip of its
 * resources. Travels inside SSZTransitionEffectEntity as a Parcelable or by Java serialization.
 */
package com.dalveren.sz.mediasdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SSZTransitionEffectModel implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private String effectId;
    @SerializedName("name")
    private String effectName;
    @SerializedName("zip_url")
    private String effectZipUrl;
    @SerializedName("thumbnail")
    private String effectCoverUrl;
    /** How long (ms) one use of the effect lasts on the video. */
    @SerializedName("duration")
    private long effectTime;
    /** The colour ("#RRGGBB") that marks the effect's span on the timeline. */
    @SerializedName("mask_color")
    private String maskColor;

    public SSZTransitionEffectModel() {
    }

    protected SSZTransitionEffectModel(Parcel in) {
        effectId = in.readString();
        effectName = in.readString();
        effectZipUrl = in.readString();
        effectCoverUrl = in.readString();
        effectTime = in.readLong();
        maskColor = in.readString();
    }

    public String getEffectId() {
        return effectId;
    }

    public String getEffectName() {
        return effectName;
    }

    public String getEffectZipUrl() {
        return effectZipUrl;
    }

    public String getEffectCoverUrl() {
        return effectCoverUrl;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public String getMaskColor() {
        return maskColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(effectId);
        dest.writeString(effectName);
        dest.writeString(effectZipUrl);
        dest.writeString(effectCoverUrl);
        dest.writeLong(effectTime);
        dest.writeString(maskColor);
    }

    public static final Creator<SSZTransitionEffectModel> CREATOR = new Creator<SSZTransitionEffectModel>() {
        @Override
        public SSZTransitionEffectModel createFromParcel(Parcel source) {
            return new SSZTransitionEffectModel(source);
        }

        @Override
        public SSZTransitionEffectModel[] newArray(int size) {
            return new SSZTransitionEffectModel[size];
        }
    };
}
