package com.dalveren.sz.mediasdk.template.entity;

/** The template's background music: the file in the template directory that config.json names. */
public class AudioEntity {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
