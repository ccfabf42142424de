/*
 * What an edit page is opened with (under "pick_story" / "key_edit_media_params"): the job, the
 * picked media, the duration limits, how the result is processed, and where the page came from
 * (sub page, stitch, template, source) for tracking.
 */
package com.dalveren.sz.mediasdk.ui.view;

import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

import com.dalveren.sz.mediasdk.data.SSZMediaToolUsage;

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
}
