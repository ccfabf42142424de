/*
 * One piece of music of the media SDK (from the music library or the device): its id, file and
 * urls, title and author, duration, how it is cut for the video, and its place and load state in
 * the music lists.
 */
package com.dalveren.sz.mediasdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;

import java.io.Serializable;

public class MusicInfo implements Serializable, Cloneable, Parcelable {
    public String musicId;
    public String musicPath;
    public String title;
    public String authorName;
    public String cover;
    public String url;
    /** Duration in ms as the music list gives it. */
    public int duration;
    /** Duration in ms read from the file. */
    public long durationMs;
    public int type;
    public int rank;
    public int state;
    public boolean isLocalMusic;
    public boolean isPlaying;
    public boolean loadCoverSuccessful;
    /** Page the music was picked on, e.g. "media_edit" for the edit page's music panel. */
    public String fromSource;
    /** Row kind in the edit page's music list: 0 a title row, 1 a piece of music. */
    public int itemType = 1;
    /** Volume (0..1) the music plays at under the video. */
    public float volume = 1f;
    public TrimAudioParams trimAudioParams;
    /** MediaStore ids of a local track, for its album-art cover. */
    public long songid;
    public long albumId;

    public String getMusicTitle() {
        return title;
    }

    /** Start (ms) of the part of the music that is used: the trim's selection start, 0 untrimmed. */
    public long getTrimStartTime() {
        return trimAudioParams == null ? 0 : trimAudioParams.getSelectionStart();
    }

    /** End (ms) of the part of the music that is used: the trim's end, the music's length untrimmed. */
    public long getTrimEndTime() {
        return trimAudioParams == null ? durationMs : trimAudioParams.getSelectionStart() + trimAudioParams.getTrimDuration();
    }

    @NonNull
    @Override
    public MusicInfo clone() {
        try {
            return (MusicInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public MusicInfo() {
    }

    protected MusicInfo(Parcel in) {
        musicId = in.readString();
        musicPath = in.readString();
        title = in.readString();
        authorName = in.readString();
        cover = in.readString();
        url = in.readString();
        duration = in.readInt();
        durationMs = in.readLong();
        type = in.readInt();
        rank = in.readInt();
        state = in.readInt();
        isLocalMusic = in.readByte() != 0;
        isPlaying = in.readByte() != 0;
        loadCoverSuccessful = in.readByte() != 0;
        fromSource = in.readString();
        itemType = in.readInt();
        volume = in.readFloat();
        trimAudioParams = (TrimAudioParams) in.readSerializable();
        songid = in.readLong();
        albumId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(musicId);
        dest.writeString(musicPath);
        dest.writeString(title);
        dest.writeString(authorName);
        dest.writeString(cover);
        dest.writeString(url);
        dest.writeInt(duration);
        dest.writeLong(durationMs);
        dest.writeInt(type);
        dest.writeInt(rank);
        dest.writeInt(state);
        dest.writeByte((byte) (isLocalMusic ? 1 : 0));
        dest.writeByte((byte) (isPlaying ? 1 : 0));
        dest.writeByte((byte) (loadCoverSuccessful ? 1 : 0));
        dest.writeString(fromSource);
        dest.writeInt(itemType);
        dest.writeFloat(volume);
        dest.writeSerializable(trimAudioParams);
        dest.writeLong(songid);
        dest.writeLong(albumId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel in) {
            return new MusicInfo(in);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };
}
