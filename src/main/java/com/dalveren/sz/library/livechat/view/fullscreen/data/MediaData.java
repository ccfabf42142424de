package com.dalveren.sz.library.livechat.view.fullscreen.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the full-screen media browser: an image, or a video with its cover image, length
 * and the position (seconds) to start playing from.
 */
public final class MediaData implements Parcelable {
    private final boolean video;
    private final String url;
    private final String coverUrl;
    private final int duration;
    private final double currentTime;

    private MediaData(boolean video, String url, String coverUrl, int duration, double currentTime) {
        this.video = video;
        this.url = url;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.currentTime = currentTime;
    }

    public static MediaData image(String url) {
        return new MediaData(false, url, url, 0, 0);
    }

    public static MediaData video(String coverUrl, String videoUrl, int duration, double currentTime) {
        return new MediaData(true, videoUrl, coverUrl, duration, currentTime);
    }

    public boolean isVideo() {
        return video;
    }

    /** The image's URL, or the video's URL. */
    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(video ? 1 : 0);
        dest.writeString(url);
        dest.writeString(coverUrl);
        dest.writeInt(duration);
        dest.writeDouble(currentTime);
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in.readInt() == 1, in.readString(), in.readString(), in.readInt(), in.readDouble());
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };
}
