package com.dalveren.sz.mediasdk.config;

import java.io.Serializable;
import java.util.List;

/**
 * One media template as the template list serves it: its id, name, description, cover, tags, the
 * number of media it takes, its duration (ms) and the vendor (model) types its effects need.
 */
public class SSZMediaTemplateModel implements Serializable {
    public String templateId;
    public String templateName;
    public String desc;
    public String coverUrl;
    /** The template's preview video. */
    public String previewUrl;
    public List<String> displayTags;
    public List<String> hashTags;
    public int mediaCount;
    public long duration;
    public List<String> vendorTypes;
}
