package com.dalveren.sz.mediasdk.data;

import com.dalveren.sz.mediasdk.template.SSZMediaTemplateCategory;

import java.io.Serializable;
import java.util.ArrayList;

/** The template a video was made from: its id, its category tab and its hash tags. */
public class SSZMediaTemplateUsage implements Serializable {
    private String templateId;
    private SSZMediaTemplateCategory templateCategory;
    private ArrayList<String> hashTags;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public SSZMediaTemplateCategory getTemplateCategory() {
        return templateCategory;
    }

    public void setTemplateCategory(SSZMediaTemplateCategory templateCategory) {
        this.templateCategory = templateCategory;
    }

    public ArrayList<String> getHashTags() {
        return hashTags;
    }

    public void setHashTags(ArrayList<String> hashTags) {
        this.hashTags = hashTags;
    }
}
