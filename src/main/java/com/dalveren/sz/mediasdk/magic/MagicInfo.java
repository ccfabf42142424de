/*
 * A magic effect the camera applies, with how it came: picked by the user, or switched to.
 */
package com.dalveren.sz.mediasdk.magic;

public class MagicInfo {

    private final SSZMediaMagicEffectEntity entity;
    private final boolean applyByUser;
    private final boolean change;

    public MagicInfo(SSZMediaMagicEffectEntity entity, boolean applyByUser, boolean change) {
        this.entity = entity;
        this.applyByUser = applyByUser;
        this.change = change;
    }

    public SSZMediaMagicEffectEntity getEntity() {
        return entity;
    }

    public boolean isApplyByUser() {
        return applyByUser;
    }

    public boolean isChange() {
        return change;
    }
}
