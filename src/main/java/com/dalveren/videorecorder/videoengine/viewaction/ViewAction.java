package com.dalveren.videorecorder.videoengine.viewaction;

import com.dalveren.videorecorder.videoengine.render.RenderRange;
import com.dalveren.videorecorder.videoengine.render.VideoRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for one clip of the GL engine's timeline (the renderer is not part of this build): the
 * source path, its range and the renders set on it; it draws nothing. Builders and constructors
 * take template times (milliseconds); the range it keeps and reports is in frame time
 * (microseconds).
 */
public class ViewAction {

    public String path;
    public boolean loop;
    public boolean image;
    public long clipStartTime;
    public RenderRange renderRange;
    public final List<VideoRenderer> renders = new ArrayList<>();
    public final List<VideoRenderer> offscreenRenders = new ArrayList<>();
    private long startTime;
    private long endTime;

    protected ViewAction(long startTimeMs, long endTimeMs) {
        this.startTime = startTimeMs * 1000L;
        this.endTime = endTimeMs * 1000L;
    }

    private ViewAction(Builder builder) {
        this(builder.startTime, builder.endTime);
        path = builder.path;
        loop = builder.loop;
        image = builder.image;
        clipStartTime = builder.clipStartTime * 1000L;
        renderRange = builder.renderRange;
        renders.addAll(builder.renders);
        offscreenRenders.addAll(builder.offscreenRenders);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return endTime - startTime;
    }

    /** Moves the clip to startTime..endTime (microseconds). */
    public void updateRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** Drops the renders. */
    public void release() {
        renders.clear();
        offscreenRenders.clear();
    }

    public static class Builder {
        private String path;
        private boolean loop;
        private boolean image;
        private long startTime;
        private long endTime;
        private long clipStartTime;
        private RenderRange renderRange;
        private final List<VideoRenderer> renders = new ArrayList<>();
        private final List<VideoRenderer> offscreenRenders = new ArrayList<>();

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder setImage(boolean image) {
            this.image = image;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /** Where in the source file the clip starts (milliseconds). */
        public Builder setClipStartTime(long clipStartTime) {
            this.clipStartTime = clipStartTime;
            return this;
        }

        public Builder setRender(RenderRange renderRange) {
            this.renderRange = renderRange;
            return this;
        }

        public Builder addRender(VideoRenderer render) {
            renders.add(render);
            return this;
        }

        /** A render that draws into an offscreen buffer before the clip's other renders. */
        public Builder addOffscreenRender(VideoRenderer render) {
            offscreenRenders.add(render);
            return this;
        }

        public ViewAction build() {
            return new ViewAction(this);
        }
    }
}
