package com.dalveren.videorecorder.videoengine.renderable;

/**
 * Plain data: a magic (camera effect) resource applied over a range, named by its path and tag.
 */
public class MagicAbleInfo extends RenderInfo {
    private String path;
    private String tag;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
