/*
 * One folder (MediaStore bucket) of the media picker: its bucket id, name, cover, item count and,
 * once loaded, its media. The folder with id ALBUM_ID_ALL stands for all media; its shown name
 * (ALBUM_NAME_ALL) is set by the album loader for the media type being picked.
 */
package com.dalveren.sz.mediasdk.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class SSZLocalMediaFolder implements Parcelable {
    public static final String ALBUM_ID_ALL = String.valueOf(-1);
    public static String ALBUM_NAME_ALL = "All";

    private String id = ALBUM_ID_ALL;
    private String name = "";
    private String coverPath = "";
    private long count;
    private List<SSZLocalMedia> media = new ArrayList<>();

    public SSZLocalMediaFolder() {
    }

    public SSZLocalMediaFolder(String id, String coverPath, long count) {
        this.id = id;
        this.coverPath = coverPath;
        this.count = count;
    }

    protected SSZLocalMediaFolder(Parcel in) {
        id = in.readString();
        name = in.readString();
        coverPath = in.readString();
        count = in.readLong();
        media = in.createTypedArrayList(SSZLocalMedia.CREATOR);
    }

    /** The folder of the cursor's current row, as SSZAlbumLoader lays its rows out. */
    public static SSZLocalMediaFolder valueOf(Cursor cursor) {
        String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID));
        String cover = cursor.getString(cursor.getColumnIndex("uri"));
        long count = cursor.getLong(cursor.getColumnIndex("count"));
        SSZLocalMediaFolder folder = new SSZLocalMediaFolder(bucketId, cover == null ? "" : cover, count);
        String name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
        folder.setName(name == null ? "" : name);
        return folder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(coverPath);
        dest.writeLong(count);
        dest.writeTypedList(media);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SSZLocalMediaFolder> CREATOR = new Creator<SSZLocalMediaFolder>() {
        @Override
        public SSZLocalMediaFolder createFromParcel(Parcel in) {
            return new SSZLocalMediaFolder(in);
        }

        @Override
        public SSZLocalMediaFolder[] newArray(int size) {
            return new SSZLocalMediaFolder[size];
        }
    };

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getCount() {
        return count;
    }

    public List<SSZLocalMedia> getMediaList() {
        return media;
    }

    public void setMedia(List<SSZLocalMedia> media) {
        this.media = media;
        this.count = media == null ? 0 : media.size();
    }
}
