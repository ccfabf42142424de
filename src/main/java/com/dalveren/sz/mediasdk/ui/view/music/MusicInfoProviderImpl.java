/*
 * Keeps the music chosen elsewhere in the app and exposes it through MusicInfoProvider. attach
 * stores the global config and registers with the default EventBus, after which MusicSelectEvent
 * events of type 1 arrive on the main thread. A selection is kept only if its duration reaches the
 * camera's minimum; otherwise it is cleared, and the callback receives the kept music or null
 * either way. The register method unregisters from the bus, ending event delivery.
 */
package com.dalveren.sz.mediasdk.ui.view.music;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.event.MusicSelectEvent;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicInfoProviderImpl implements MusicInfoProvider {
    public MusicInfo selectedMusic;
    public MusicInfoCallback callback;
    public int priority;
    public SSZMediaGlobalConfig globalConfig;

    public interface MusicInfoCallback {
        void onMusicSelected(MusicInfo musicInfo);
    }
    /**
     * A trimmed track's length is the trim duration; the file is still measured first, but that
     * value is used only when there are no trim params.
     */
    public static long getMusicDuration(MusicInfo musicInfo) {
        if (musicInfo == null) {
            return 0L;
        }
        long realDuration = MediaDurationUtils.getDuration(musicInfo.musicPath);
        TrimAudioParams trimAudioParams = musicInfo.trimAudioParams;
       return trimAudioParams != null ? trimAudioParams.getTrimDuration() : realDuration;
    }

    @Override
    public long getDuration() {
        return getMusicDuration(selectedMusic);
    }

    @Override
    public String getTitle() {
        // No selection gives "", while a selection with an empty title gives "unknown".
        return selectedMusic != null ? TextUtils.isEmpty(selectedMusic.title) ? "unknown" : selectedMusic.title : "";
    }

    public JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();
        if (selectedMusic != null) {
            TrimAudioParams trimAudioParams = selectedMusic.trimAudioParams;
            jsonObject.addProperty("is_trimmed", trimAudioParams != null);
            // trim_start is the selection start divided by 1000, so 12000 gives 12; untrimmed
            // music reports 0.
            jsonObject.addProperty("trim_start", trimAudioParams != null ? trimAudioParams.getSelectionStart()/1000L : 0L);
            // trim_end is the music's duration field, not an end point derived from the trim
            // params.
            jsonObject.addProperty("trim_end", selectedMusic.duration);
        }
        jsonObject.addProperty("has_music", selectedMusic != null);
        return jsonObject;
    }

    @Override
    public String getMusicPath() {
        return selectedMusic != null ? FileUtils.normalizePath(selectedMusic.musicPath) : "";
    }

    @Override
    public MusicInfo getMusicInfo() {
        return selectedMusic;
    }

    @Override
    public String getMusicId() {
        return selectedMusic != null ? selectedMusic.musicId : "";
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public void attach(SSZMediaGlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
        EventBus.getDefault().register(this);
    }

    public void register() {
        EventBus.getDefault().unregister(this);
    }

    public void setCallback(MusicInfoCallback callback) {
        this.callback = callback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onMusicResultEvent(MusicSelectEvent musicResultEvent) {
        if (musicResultEvent.type == 1) {
            MusicInfo musicInfo = musicResultEvent.musicInfo;
            // priority is updated for every type 1 event, even when the music is then rejected for
            // being too short.
            priority = musicResultEvent.priority;
            // music shorter than the camera's minimum duration is not accepted
            if (getMusicDuration(musicInfo) >= globalConfig.getCameraConfig().getMinDuration()) {
                this.selectedMusic = musicResultEvent.musicInfo;
                if (callback != null) {
                    callback.onMusicSelected(this.selectedMusic);
                }
            } else {
                selectedMusic = null;
                if (callback != null) {
                    callback.onMusicSelected(null);
                }
            }
        }
    }

    public void clearSelection() {
        this.selectedMusic = null;
    }
}
