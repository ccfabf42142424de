/*
 * Holds one photo slot's URLs, loading percent and state, and carries them across Parcel
 * boundaries. Instances come either from the Builder or from CREATOR, which rebuilds them from a
 * Parcel filled by writeToParcel.
 */
package com.dalveren.widget.photoview;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoData implements Parcelable {

    private int loadingPercent;
    private String imageUrl;
    private String uploadedImageUrl;
    private PhotoState state;

    public static final Creator<PhotoData> CREATOR = new Creator<PhotoData>() {
        @Override
        public PhotoData createFromParcel(Parcel in) {
            return new PhotoData(in);
        }

        @Override
        public PhotoData[] newArray(int size) {
            return new PhotoData[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLoadingPercent() {
        return loadingPercent;
    }

    public PhotoState getState() {
        return state;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: percent, image URL, uploaded
     * URL, state ordinal; changing one side alone misaligns every later field.
     */
    public PhotoData(Parcel in) {
        loadingPercent = in.readInt();
        imageUrl = in.readString();
        uploadedImageUrl = in.readString();
        int index = in.readInt();
        // Each constant is matched in turn, so a new PhotoState constant needs its own branch here
        // or it also reads back as null.
        if (index == PhotoState.PRE.ordinal()) {
            state = PhotoState.PRE;
        } else if (index == PhotoState.LOADING.ordinal()) {
            state = PhotoState.LOADING;
        } else if (index == PhotoState.FINISH.ordinal()) {
            state = PhotoState.FINISH;
        } else if (index == PhotoState.WARNING.ordinal()) {
            state = PhotoState.WARNING;
        } else if (index == PhotoState.INVISIBLE.ordinal()) {
            state = PhotoState.INVISIBLE;
        } else if (index == PhotoState.IMMUTABLE.ordinal()) {
            state = PhotoState.IMMUTABLE;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(loadingPercent);
        dest.writeString(imageUrl);
        dest.writeString(uploadedImageUrl);
        // A Builder without setState leaves state null; it is written as -1, which matches no
        // constant and so reads back as null.
        dest.writeInt(state == null ? -1 : state.ordinal());
    }

    /**
     * Only state has a setter; the other fields are assigned directly, and any left unset build as
     * null URLs and zero percent.
     */
    public static class Builder {
        public int loadingPercent;
        public PhotoState state;
        public String imageUrl;
        public String uploadedImageUrl;

        public Builder setState(PhotoState state) {
            this.state = state;
            return this;
        }

        public PhotoData build() {
            return new PhotoData(this);
        }
    }

    /**
     * The Parcel stores these ordinals, so writer and reader must share this declaration order.
     */
    public enum PhotoState {
        PRE,
        LOADING,
        FINISH,
        WARNING,
        INVISIBLE,
        IMMUTABLE
    }

    /**
     * Copies the Builder's fields as they are, with no check on state or percent.
     */
    public PhotoData(Builder builder) {
        this.state = builder.state;
        this.loadingPercent = builder.loadingPercent;
        this.uploadedImageUrl = builder.uploadedImageUrl;
        this.imageUrl = builder.imageUrl;
    }
}
