/*
 * Parcelable per-item value for gallery cells: path, checked and disabled flags, video flag and
 * duration, and pixel size. Equality depends on the path alone. The parcel read order mirrors the
 * write order.
 */
package com.dalveren.app.ui.gallery;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalveren.app.data.viewmodel.GalleryItemInfo;

public class GalleryData implements Parcelable {
    private static final String TAG = "GalleryData";

    public String path;
    public boolean isChecked;
    public boolean isVideo;
    public long videoTime;
    public int width;
    public int height;
    /**
     * Read-only through isDisabled(); the four-argument constructor leaves it false.
     */
    private boolean isDisabled;


    /**
     * Builds a plain image entry: not a video, zero duration, not disabled.
     */
    public GalleryData(final String path, boolean isChecked, final int width, final int height) {
        this.path = path;
        this.isChecked = isChecked;
        this.width = width;
        this.height = height;
        this.isVideo = false;
        this.videoTime = 0;
    }

    public static GalleryData fromItemInfo(GalleryItemInfo item, boolean isChecked, boolean isDisabled) {
        return new GalleryData(item.getPath(), isChecked, item.isVideo(), item.getVideoTime(), item.getWidth(), item.getHeight(), isDisabled);
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GalleryData)) {
            return false;
        }

        GalleryData data = (GalleryData) o;

        // Only paths are compared. If the other path is null or empty, the result is true only
        // when this path is null; for example "" against "" gives false.
        if (TextUtils.isEmpty(data.path)) {
            return path == null;
        }

        return data.path.equals(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field order and the 1/0 encoding of booleans must match the Parcel constructor
        // exactly, or every later field is misread.
        out.writeString(path);
        out.writeInt(isChecked ? 1 : 0);
        out.writeInt(isVideo ? 1 : 0);
        out.writeLong(videoTime);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(isDisabled ? 1 : 0);
    }

    public static final Creator CREATOR =
            new Creator() {
                public GalleryData createFromParcel(Parcel in) {
                    return new GalleryData(in);
                }

                public GalleryData[] newArray(int size) {
                    return new GalleryData[size];
                }
            };

    public GalleryData(String path, boolean isChecked, boolean isVideo, long videoTime,
                       int width, int height, boolean isDisabled) {
        this.path = path;
        this.isChecked = isChecked;
        this.isVideo = isVideo;
        this.videoTime = videoTime;
        this.width = width;
        this.height = height;
        this.isDisabled = isDisabled;
    }

    public GalleryData(Parcel in) {
        path = in.readString();
        // Any stored value other than 1 reads back as false.
        isChecked = in.readInt() == 1;
        isVideo = in.readInt() == 1;
        videoTime = in.readLong();
        width = in.readInt();
        height = in.readInt();
        isDisabled = in.readInt() == 1;
    }

}
