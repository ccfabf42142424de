/*
 * One category of the music library as the server sends it: id, name, cover url, and an optional
 * badge text with its colour (e.g. "#FF0000").
 */
package com.dalveren.sz.mediasdk.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZMediaMusicCategory implements Serializable {
    private long id;
    private String name;
    private String cover;
    private String badge_content;
    private String badge_color;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getBadge_content() {
        return badge_content;
    }

    public String getBadge_color() {
        return badge_color;
    }
}
