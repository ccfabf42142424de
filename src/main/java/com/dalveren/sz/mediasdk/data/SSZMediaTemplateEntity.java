/*
 * One slot of the template album: the template's rule for the slot and the media the user put in
 * it (null or an empty path while the slot is empty).
 */
package com.dalveren.sz.mediasdk.data;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

public class SSZMediaTemplateEntity {
    private SSZMediaTemplateRuleEntity rule;
    private SSZLocalMedia data;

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
}
