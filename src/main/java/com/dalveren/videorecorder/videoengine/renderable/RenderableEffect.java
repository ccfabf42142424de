package com.dalveren.videorecorder.videoengine.renderable;

import com.dalveren.sz.videoengine.extension.TextureCreator;

/**
 * Plain data: one transition effect (its resource folder and json description) shown over a range
 * of the video, starting startOffset into the effect's own timeline.
 */
public class RenderableEffect extends RenderInfo {
    private final String resPath;
    private final String jsonPath;
    private long startOffset;
    private TextureCreator textureCreator;

    public RenderableEffect(String resPath, String jsonPath, long startTime, long endTime) {
        this.resPath = resPath;
        this.jsonPath = jsonPath;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getResPath() {
        return resPath;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public TextureCreator getTextureCreator() {
        return textureCreator;
    }

    public void setTextureCreator(TextureCreator textureCreator) {
        this.textureCreator = textureCreator;
    }
}
