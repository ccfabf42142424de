package com.dalveren.sz.mediasdk.template;

import java.util.ArrayList;
import java.util.List;

/**
 * What TemplateProcessor works on: the directory the template zip was unpacked in (holding
 * config.json, Transition.xml, Filter.xml, Splice.xml and the files they name) and the user's
 * media files in template order.
 */
public class SSZMediaTemplateData {
    private String zipFilePath;
    private List<SSZMediaTemplateFile> mediaFileList = new ArrayList<>();

    public String getZipFilePath() {
        return zipFilePath;
    }

    public void setZipFilePath(String zipFilePath) {
        this.zipFilePath = zipFilePath;
    }

    public List<SSZMediaTemplateFile> getMediaFileList() {
        return mediaFileList;
    }

    public void setMediaFileList(List<SSZMediaTemplateFile> mediaFileList) {
        this.mediaFileList = mediaFileList;
    }
}
