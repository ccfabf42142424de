/*
 * The clips of one camera recording, in recording order: the last one is the clip being (or last)
 * recorded. It sums their video and audio lengths and keeps where the chosen music starts, so the
 * next clip's audio follows on from the earlier ones.
 */
package com.dalveren.sz.mediasdk.data;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraDataManager {
    private final List<CameraData> videos = new ArrayList<>();
    /** Where the chosen music starts (microseconds). */
    private long audioStartDuration;

    public void addData(CameraData data) {
        videos.add(data);
    }

    public List<CameraData> getVideos() {
        return videos;
    }

    public CameraData getCurrent() {
        return videos.isEmpty() ? null : videos.get(videos.size() - 1);
    }

    public int getSize() {
        return videos.size();
    }

    public boolean isEmpty() {
        return videos.isEmpty();
    }

    /** The recorded length of all clips (ms). */
    public int getTotalDuration() {
        long total = 0;
        for (CameraData data : videos) {
            total += data.getDuration();
        }
        return (int) total;
    }

    /** The recorded audio of all clips. */
    public long getAudioTotalDuration() {
        long total = 0;
        for (CameraData data : videos) {
            total += data.getAudioDuration();
        }
        return total;
    }

    public long getAudioStartDuration() {
        return audioStartDuration;
    }

    public void setAudioStartDuration(long audioStartDuration) {
        this.audioStartDuration = audioStartDuration;
    }

    /** Drops the last clip and deletes its file. */
    public void deleteLastData() {
        CameraData last = getCurrent();
        if (last != null) {
            videos.remove(videos.size() - 1);
            deleteFile(last);
        }
    }

    /** Drops the last clip but keeps its file. */
    public void deleteLastDataOnlyMemory() {
        if (!videos.isEmpty()) {
            videos.remove(videos.size() - 1);
        }
    }

    /** Drops every clip; deleteFiles also deletes their files. */
    public void clear(boolean deleteFiles) {
        if (deleteFiles) {
            for (CameraData data : videos) {
                deleteFile(data);
            }
        }
        videos.clear();
    }

    private static void deleteFile(CameraData data) {
        if (data.getFilePath() != null) {
            File file = new File(data.getFilePath());
            if (file.exists() && !file.delete()) {
                file.deleteOnExit();
            }
        }
    }
}
