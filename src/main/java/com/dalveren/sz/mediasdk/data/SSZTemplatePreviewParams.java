/*
 * What the template preview page is opened with: the template's slots filled from the album (each
 * an SSZMediaTemplateEntity with its media and rule), the template's unpacked folder, id, media
 * type, category, number of selected media, duration (ms) and hash tags.
 */
package com.dalveren.sz.mediasdk.data;

import com.dalveren.sz.mediasdk.template.SSZMediaTemplateCategory;

import java.util.ArrayList;
import java.util.List;

public class SSZTemplatePreviewParams {
    private List<SSZMediaTemplateEntity> templateEntityList = new ArrayList<>();
    private String localPath;
    private String templateId;
    private int mediaType;
    private SSZMediaTemplateCategory templateCategory;
    private int selectMediaCnt;
    private int templateDuration;
    private List<String> hashTags;

    public List<SSZMediaTemplateEntity> getTemplateEntityList() {
        return templateEntityList;
    }

    public void setTemplateEntityList(List<SSZMediaTemplateEntity> templateEntityList) {
        this.templateEntityList = templateEntityList == null ? new ArrayList<>() : templateEntityList;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public SSZMediaTemplateCategory getTemplateCategory() {
        return templateCategory;
    }

    public void setTemplateCategory(SSZMediaTemplateCategory templateCategory) {
        this.templateCategory = templateCategory;
    }

    public int getSelectMediaCnt() {
        return selectMediaCnt;
    }

    public void setSelectMediaCnt(int selectMediaCnt) {
        this.selectMediaCnt = selectMediaCnt;
    }

    public int getTemplateDuration() {
        return templateDuration;
    }

    public void setTemplateDuration(int templateDuration) {
        this.templateDuration = templateDuration;
    }

    public List<String> getHashTags() {
        return hashTags;
    }

    public void setHashTags(List<String> hashTags) {
        this.hashTags = hashTags;
    }
}
