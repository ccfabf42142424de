/*
 * One piece of music of the media SDK (from the music library or the device): its id, file and
 * urls, title and author, duration, how it is cut for the video, and its place and load state in
 * the music lists.
 */
package com.dalveren.sz.mediasdk.data;

import androidx.annotation.NonNull;

import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;

import java.io.Serializable;

public class MusicInfo implements Serializable, Cloneable {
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
    public TrimAudioParams trimAudioParams;
    /** MediaStore ids of a local track, for its album-art cover. */
    public long songid;
    public long albumId;

    public String getMusicTitle() {
        return title;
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
}
