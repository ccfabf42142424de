package com.dalveren.sz.mediasdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the creator used on the way to one video: the camera page's tools, each edit page's tools
 * and the template it came from. It travels with the media to the edit page and feeds the tool
 * usage reports (SSZMediaPageToolTrack, SSZMultiVideoToolTrack).
 */
public class SSZMediaToolUsage implements Serializable {
    private SSZMediaPageToolUsage camera;
    private List<SSZMediaPageToolUsage> edit = new ArrayList<>();
    private SSZMediaTemplateUsage template;

    public SSZMediaPageToolUsage getCamera() {
        return camera;
    }

    public void setCamera(SSZMediaPageToolUsage camera) {
        this.camera = camera;
    }

    public List<SSZMediaPageToolUsage> getEdit() {
        return edit;
    }

    public void setEdit(List<SSZMediaPageToolUsage> edit) {
        this.edit = edit;
    }

    public SSZMediaTemplateUsage getTemplate() {
        return template;
    }

    public void setTemplate(SSZMediaTemplateUsage template) {
        this.template = template;
    }
}
