/*
 * What a business player asks of its player: the media to play, where to start, mute, speed,
 * named float options and the display size. The player handle applies it in applyConfig.
 */
package com.dalveren.sz.player.config;

import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem;
import com.dalveren.sz.player.render.texture.TextureRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasePlayerConfig {
    /** Start position in ms; -1 keeps the player's position. */
    private long position = -1;
    private boolean muted;
    /** Playback speed in percent (100 = normal). */
    private int speed = 100;
    private int width;
    private int height;
    private final Map<String, Float> floatOptions = new HashMap<>();
    private final List<MediaItem> mediaList = new ArrayList<>();
    /** What the picture is drawn into; null leaves the player's default view. */
    private TextureRenderer renderer;

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setFloatOption(String name, float value) {
        floatOptions.put(name, value);
    }

    public Map<String, Float> getFloatOptions() {
        return Collections.unmodifiableMap(floatOptions);
    }

    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A null item clears the list. */
    public void setMediaItem(MediaItem mediaItem) {
        mediaList.clear();
        if (mediaItem != null) {
            mediaList.add(mediaItem);
        }
    }

    public void setMediaList(List<MediaItem> list) {
        mediaList.clear();
        if (list != null) {
            mediaList.addAll(list);
        }
    }

    public List<MediaItem> getMediaList() {
        return mediaList;
    }

    public TextureRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(TextureRenderer renderer) {
        this.renderer = renderer;
    }
}
