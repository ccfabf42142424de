package com.dalveren.sz.mediasdk.template.entity;

/**
 * A template's config.json as Gson reads it: bgm is the background music file, relative to the
 * template directory.
 */
public class ConfigEntity {
    private String bgm;

    public String getBgm() {
        return bgm;
    }

    public void setBgm(String bgm) {
        this.bgm = bgm;
    }
}
