package com.dalveren.sz.mediasdk.data;

import com.dalveren.sz.mediasdk.config.SSZMediaTemplateModel;
import com.dalveren.sz.mediasdk.flow.model.FlowDataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A template of the template pages with its download state: state 1/2 downloading, 4 done, -1
 * failed; progress/total in bytes; the same for the effect models it needs when
 * needDownloadMode is set. source holds the input rules read from the template's timeline.
 */
public class TemplatesModelWrapper implements FlowDataHolder {
    public SSZMediaTemplateModel templateModel;
    public String fileUrl;
    public String zipMd5;
    public int mediaType;
    public int state;
    public long progress;
    public long total;
    public boolean needDownloadMode;
    public int downloadModeState;
    public float downloadModeProgress;
    /** The tab the template was listed under (e.g. "SameTemplate12" for a template opened alone). */
    public String templateTabId;
    public final ArrayList<Object> source = new ArrayList<>();

    public TemplatesModelWrapper(SSZMediaTemplateModel templateModel) {
        this.templateModel = templateModel;
    }

    public String getTemplateId() {
        return templateModel == null ? null : templateModel.templateId;
    }

    public List<String> getVendorTypes() {
        return templateModel == null || templateModel.vendorTypes == null ? new ArrayList<>() : templateModel.vendorTypes;
    }

    public boolean isNeedDownloadMode() {
        return needDownloadMode;
    }

    @Override
    public String getCoverUrl() {
        return templateModel == null ? null : templateModel.coverUrl;
    }

    /** The template's preview video, played by the template flow page. */
    @Override
    public String mediaPath() {
        return templateModel == null || templateModel.previewUrl == null ? "" : templateModel.previewUrl;
    }
}
