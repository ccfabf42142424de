/*
 * One slot of the template album: the template's rule for the slot and the media the user put in
 * it (null or an empty path while the slot is empty).
 */
package com.dalveren.sz.mediasdk.data;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

public class SSZMediaTemplateEntity {
    private SSZMediaTemplateRuleEntity rule;
    private SSZLocalMedia data;
    /** How the template bar shows the slot: 1 filled, 0 empty. */
    private int adapterType;

    public SSZMediaTemplateRuleEntity getRule() {
        return rule;
    }

    public void setRule(SSZMediaTemplateRuleEntity rule) {
        this.rule = rule;
    }

    public SSZLocalMedia getData() {
        return data;
    }

    public void setData(SSZLocalMedia data) {
        this.data = data;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }
}
