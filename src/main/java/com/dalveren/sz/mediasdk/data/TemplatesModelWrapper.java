package com.dalveren.sz.mediasdk.data;

import com.dalveren.sz.mediasdk.config.SSZMediaTemplateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A template of the template pages with its download state: state 1/2 downloading, 4 done, -1
 * failed; progress/total in bytes; the same for the effect models it needs when
 * needDownloadMode is set. source holds the input rules read from the template's timeline.
 */
public class TemplatesModelWrapper {
    public SSZMediaTemplateModel templateModel;
    public String fileUrl;
    public String zipMd5;
    public int mediaType;
    public int state;
    public long progress;
    public long total;
    public boolean needDownloadMode;
    public int downloadModeState;
    public long downloadModeProgress;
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
}
