/*
 * The config of the edit business player: besides the base settings it keeps the duet timing,
 * the audio tracks, the render info, the text overlays and the render mode that the player hands
 * to its handle.
 */
package com.dalveren.sz.sszplayer;

import com.dalveren.sz.player.bean.MediaDuetEntity;
import com.dalveren.sz.player.bean.TextInfo;
import com.dalveren.sz.player.config.BasePlayerConfig;
import com.dalveren.videorecorder.audioprocessor.AudioTrackData;
import com.dalveren.videorecorder.videoengine.renderable.RenderInfo;

import java.util.ArrayList;
import java.util.List;

public class BusinessPlayerCore extends BasePlayerConfig {

    /** The duet: the other video and the part of it (in seconds) played beside the recording. */
    public static class DuetInfo {
        private MediaDuetEntity duetEntity;
        private double startSeconds;
        private double endSeconds;

        public MediaDuetEntity getDuetEntity() {
            return duetEntity;
        }

        public void setDuetEntity(MediaDuetEntity duetEntity) {
            this.duetEntity = duetEntity;
        }

        public double getStartSeconds() {
            return startSeconds;
        }

        public void setStartSeconds(double startSeconds) {
            this.startSeconds = startSeconds;
        }

        public double getEndSeconds() {
            return endSeconds;
        }

        public void setEndSeconds(double endSeconds) {
            this.endSeconds = endSeconds;
        }
    }

    private final DuetInfo duetInfo = new DuetInfo();
    private final List<AudioTrackData> audioProcessors = new ArrayList<>();
    private final List<TextInfo> textInfos = new ArrayList<>();
    private RenderInfo renderInfo;
    private int renderMode;

    public DuetInfo getDuetInfo() {
        return duetInfo;
    }

    public List<AudioTrackData> getAudioProcessors() {
        return audioProcessors;
    }

    public void setAudioProcessors(List<AudioTrackData> processors) {
        audioProcessors.clear();
        if (processors != null) {
            audioProcessors.addAll(processors);
        }
    }

    public void addAudioProcessor(AudioTrackData track) {
        audioProcessors.add(track);
    }

    public void removeAudioProcessor(AudioTrackData track) {
        audioProcessors.remove(track);
    }

    public RenderInfo getRenderInfo() {
        return renderInfo;
    }

    public void setRenderInfo(RenderInfo renderInfo) {
        this.renderInfo = renderInfo;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public List<TextInfo> getTextInfos() {
        return textInfos;
    }

    public void setTextInfos(List<TextInfo> infos) {
        textInfos.clear();
        if (infos != null) {
            textInfos.addAll(infos);
        }
    }

    /** Adds the overlay, or replaces the one with its id; true when it was added. */
    public boolean updateTextInfoState(TextInfo textInfo) {
        int index = indexOf(textInfo);
        if (index < 0) {
            textInfos.add(textInfo);
            return true;
        }
        textInfos.set(index, textInfo);
        return false;
    }

    /** Removes the overlay with the text info's id; false when none was held. */
    public boolean removeTextInfo(TextInfo textInfo) {
        int index = indexOf(textInfo);
        if (index < 0) {
            return false;
        }
        textInfos.remove(index);
        return true;
    }

    private int indexOf(TextInfo textInfo) {
        if (textInfo == null) {
            return -1;
        }
        for (int i = 0; i < textInfos.size(); i++) {
            String id = textInfos.get(i).getId();
            if (id != null && id.equals(textInfo.getId())) {
                return i;
            }
        }
        return -1;
    }
}
