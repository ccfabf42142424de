/*
 * One image, video or audio file on the device as the media picker shows it: its MediaStore id,
 * path, MIME type, duration (ms), size in pixels and orientation, plus the artist and album id of
 * audio and the item's place in the current selection.
 */
package com.dalveren.sz.mediasdk.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class SSZLocalMedia implements Parcelable {
    private int id;
    private String path;
    private long duration;
    private String mimeType = "";
    private String pictureType = "";
    private int width;
    private int height;
    private int orientation;
    private int rotation;
    private int position;
    private String artist;
    private long albumId;
    /** A copy of a video made smaller before it is trimmed or edited (see LowResolutionHelper); empty when none. */
    private String compressPath;

    public SSZLocalMedia() {
    }

    public SSZLocalMedia(String path, long duration, String mimeType, String pictureType, int width, int height) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
        this.width = width;
        this.height = height;
    }

    /** The media of the cursor's current row (a MediaStore files row: id, path, type, size, duration). */
    public static SSZLocalMedia valueOf(Cursor cursor) {
        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
        SSZLocalMedia media = new SSZLocalMedia(
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)),
                mimeType, mimeType,
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)),
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)));
        media.setId((int) cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)));
        return media;
    }

    /** Whether the media's file is still on the device. */
    public boolean isVaild() {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    protected SSZLocalMedia(Parcel in) {
        id = in.readInt();
        path = in.readString();
        duration = in.readLong();
        mimeType = in.readString();
        pictureType = in.readString();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        rotation = in.readInt();
        position = in.readInt();
        artist = in.readString();
        albumId = in.readLong();
        compressPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeLong(duration);
        dest.writeString(mimeType);
        dest.writeString(pictureType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeInt(rotation);
        dest.writeInt(position);
        dest.writeString(artist);
        dest.writeLong(albumId);
        dest.writeString(compressPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SSZLocalMedia> CREATOR = new Creator<SSZLocalMedia>() {
        @Override
        public SSZLocalMedia createFromParcel(Parcel in) {
            return new SSZLocalMedia(in);
        }

        @Override
        public SSZLocalMedia[] newArray(int size) {
            return new SSZLocalMedia[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The MIME type, e.g. "image/jpeg" or "video/mp4"; "" when unknown. */
    public String getMimeType() {
        return mimeType == null ? "" : mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The MIME type the picker shows the item as; falls back to getMimeType. */
    public String getPictureType() {
        return pictureType == null || pictureType.isEmpty() ? getMimeType() : pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
