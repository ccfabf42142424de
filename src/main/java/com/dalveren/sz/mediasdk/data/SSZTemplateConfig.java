/*
 * Template settings carried with a job or a template: the template to open straight away in the
 * template page ("take in same": its tab and id), or, read from a template's config.json, the
 * same fields for that template.
 */
package com.dalveren.sz.mediasdk.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SSZTemplateConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("tab_id")
    private String tabId;
    @SerializedName("template_id")
    private String templateId;
    @SerializedName("take_in_same")
    private boolean takeInSame;

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public boolean isTakeInSame() {
        return takeInSame;
    }

    public void setTakeInSame(boolean takeInSame) {
        this.takeInSame = takeInSame;
    }
}
