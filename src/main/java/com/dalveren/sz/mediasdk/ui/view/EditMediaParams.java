/*
 * What an edit page is opened with (under "pick_story" / "key_edit_media_params"): the job, the
 * picked media, the duration limits, how the result is processed, and where the page came from
 * (sub page, stitch, template, source) for tracking.
 */
package com.dalveren.sz.mediasdk.ui.view;

import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

import com.dalveren.sz.mediasdk.data.SSZMediaToolUsage;
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

public class EditMediaParams implements Serializable {
    private String jobId;
    private String routeSubPageName = "";
    private String stitchId = "";
    private String templateId = "";
    private String fromSource = "";
    private final ArrayList<MediaEditBottomBarEntity> mediaArrayList = new ArrayList<>();
    private long minDuration;
    private long maxDuration;
    private int processType;
    private SSZMediaToolUsage mediaToolUsage;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getRouteSubPageName() {
        return routeSubPageName;
    }

    public void setRouteSubPageName(String routeSubPageName) {
        this.routeSubPageName = routeSubPageName;
    }

    public String getStitchId() {
        return stitchId;
    }

    public void setStitchId(String stitchId) {
        this.stitchId = stitchId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getFromSource() {
        return fromSource;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public ArrayList<MediaEditBottomBarEntity> getMediaArrayList() {
        return mediaArrayList;
    }

    public long getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    /** The tools used while making this media, for the tool-usage reports. */
    public SSZMediaToolUsage getMediaToolUsage() {
        return mediaToolUsage;
    }

    public void setMediaToolUsage(SSZMediaToolUsage mediaToolUsage) {
        this.mediaToolUsage = mediaToolUsage;
    }

    /**
     * Replaces the media with one bottom bar entry per picked media, in order: entry i plays slot i
     * of a template, whose length is durations[i] (0 when missing). A video starts trimmed to its
     * beginning for that length; trimTemplate, when given, supplies the other trim settings.
     * Null media entries are skipped.
     */
    public void setMediaData(Context context, ArrayList<SSZLocalMedia> mediaList, TrimVideoParams trimTemplate,
                             long[] durations) {
        mediaArrayList.clear();
        if (mediaList == null) {
            return;
        }
        for (int i = 0; i < mediaList.size(); i++) {
            SSZLocalMedia media = mediaList.get(i);
            if (media == null) {
                continue;
            }
            long slot = durations != null && i < durations.length ? durations[i] : 0L;
            MediaEditBottomBarEntity entity = new MediaEditBottomBarEntity();
            entity.setId(i);
            entity.setPosition(mediaArrayList.size());
            entity.setJobId(jobId);
            entity.setPath(media.getPath());
            entity.setCompressPath(media.getCompressPath());
            entity.setPictureType(media.getPictureType() == null ? "" : media.getPictureType());
            entity.setDuration(media.getDuration());
            entity.setVideoWidth(media.getWidth());
            entity.setVideoHeight(media.getHeight());
            entity.setRotation(media.getRotation());
            entity.setTemplatePredefinedTime(slot);
            if (entity.getPictureType().startsWith("video")) {
                TrimVideoParams params = new TrimVideoParams();
                if (trimTemplate != null) {
                    try {
                        params = trimTemplate.clone();
                    } catch (CloneNotSupportedException e) {
                        // TrimVideoParams is Cloneable; a fresh one stands in if a copy can't be made
                    }
                }
                params.setJobId(jobId);
                params.setVideoPath(media.getPath());
                params.setChooseLeftTime(0L);
                params.setChooseRightTime(slot > 0 && (media.getDuration() <= 0 || slot < media.getDuration())
                        ? slot : media.getDuration());
                SSZTrimmerEntity trimmerEntity = new SSZTrimmerEntity();
                trimmerEntity.setTrimVideoParams(params);
                entity.setTrimmerEntity(trimmerEntity);
            }
            mediaArrayList.add(entity);
        }
    }
}
