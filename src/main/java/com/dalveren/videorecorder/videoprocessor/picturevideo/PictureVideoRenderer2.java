/*
 * Renders a picture-based video offline as a fixed number of frames. Each render call draws the
 * front layers, then the main layer, then the back layers at the given pts, and returns the time
 * of the frame it just produced. The Builder only copies references into a new instance.
 * initSurface then sizes every layer from an EncodeConfig and derives frameRate and totalFrames,
 * which hasMoreFrames, render and seekTo all depend on. In the in-action path, initSurface only
 * stores the config, and the first renderInAction does the real setup.
 */
package com.dalveren.videorecorder.videoprocessor.picturevideo;

import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.offlinerender.OfflineRenderUtils;
import com.dalveren.videorecorder.render.RenderLayer;
import com.dalveren.videorecorder.utils.TimeUnit;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;

import java.util.List;

public class PictureVideoRenderer2 implements OfflineRenderTask {
    public List<RenderLayer> frontLayers;

    public List<RenderLayer> backLayers;

    public RenderLayer mainLayer;

    public long startTimeUs;

    public int durationUs;

    public int currentFrame;

    public int frameRate;

    public int totalFrames;

    public EncodeConfig config;

    public boolean prepared = false;

    /**
     * Copied from config.keepLayers in initSurface; decides whether release keeps the layer
     * objects for a later setup or drops them.
     */
    public boolean retainLayers = false;

    public static class Builder {

        public long startTimeUs = 0;

        public int durationUs;

        public List<RenderLayer> frontLayers;

        public RenderLayer mainLayer;

        public List<RenderLayer> backLayers;

        /**
         * Takes milliseconds and stores microseconds, unlike setDuration, which stores its
         * argument unchanged as microseconds.
         */
        public Builder setStartTime(long startTime) {
            this.startTimeUs = TimeUnit.MILLISECONDS.toMicros(startTime);
            return this;
        }

        public Builder setDuration(int durationUs) {
            this.durationUs = durationUs;
            return this;
        }

        public Builder setMainLayer(RenderLayer layer) {
            mainLayer = layer;
            return this;
        }

        public Builder setBackLayers(List<RenderLayer> layers) {
            backLayers = layers;
            return this;
        }

        public Builder setFrontLayers(List<RenderLayer> layers) {
            frontLayers = layers;
            return this;
        }

        /**
         * Lists are stored by reference, not copied, so when release clears them it also empties
         * the lists the caller passed in.
         */
        public PictureVideoRenderer2 build() throws Exception {
            PictureVideoRenderer2 renderer = new PictureVideoRenderer2();
            renderer.durationUs = durationUs;
            renderer.backLayers = backLayers;
            renderer.frontLayers = frontLayers;
            renderer.mainLayer = mainLayer;
            renderer.startTimeUs = startTimeUs;
            return renderer;
        }
    }

    public boolean hasMoreFrames() {
        return currentFrame < totalFrames;
    }

    /**
     * Frame index times one second in microseconds, divided by frameRate. If that second is
     * 1,000,000, frame 45 at 30 fps gives 1,500,000. Needs frameRate from initSurface; a zero rate
     * throws ArithmeticException.
     */
    public final long frameToTimeUs(int frame) {
        return frame * TimeUnit.MILLISECONDS.toMicros(1000) / frameRate;
    }

    @Override
    public long getDuration() {
        return durationUs;
    }

    @Override
    public boolean initData() {
        return true;
    }

    @Override
    public boolean initSurface(EncodeConfig config) {
        initData();
        retainLayers = config.keepLayers;
        // Layers are initialised in the same front, main, back order in which render draws them,
        // each with the view and video sizes from the config.
        if (frontLayers != null) {
            for (int i = 0; i < frontLayers.size(); i++) {
                frontLayers.get(i).init(config.viewWidth, config.viewHeight, config.videoWidth, config.videoHeight);
            }
        }
        if (mainLayer != null) {
            mainLayer.init(config.viewWidth, config.viewHeight, config.videoWidth, config.videoHeight);
        }
        if (backLayers != null) {
            for (int i = 0; i < backLayers.size(); i++) {
                backLayers.get(i).init(config.viewWidth, config.viewHeight, config.videoWidth, config.videoHeight);
            }
        }
        frameRate = config.frameRate;
        currentFrame = 0;
        // The +1 counts both the frame at time zero and the frame at the full duration, so one
        // second at 30 fps gives 31 frames. durationUs is widened to long before multiplying so
        // the product does not overflow int.
        totalFrames = (int) ((long) durationUs * frameRate / TimeUnit.MILLISECONDS.toMicros(1000)) + 1;
        prepared = true;
        return true;
    }

    @Override
    public void release() {
        if (prepared) {
            if (frontLayers != null) {
                for (int i = 0; i < frontLayers.size(); i++) {
                    frontLayers.get(i).release();
                }
                // With retainLayers set, the same layer objects stay attached so another
                // initSurface can init them again.
                if (!retainLayers) {
                    frontLayers.clear();
                    frontLayers = null;
                }
            }

            if (mainLayer != null) {
                mainLayer.release();
                if (!retainLayers) {
                    mainLayer = null;
                }

            }
            if (backLayers != null) {
                for (int i = 0; i < backLayers.size(); i++) {
                    backLayers.get(i).release();
                }
                if (!retainLayers) {
                    backLayers.clear();
                    backLayers = null;
                }
            }
            prepared = false;
        }
    }

    @Override
    public long render(long pts) {
        // Returns -1 without drawing once currentFrame reaches totalFrames, and also before
        // initSurface, while totalFrames is still 0.
        if (!hasMoreFrames()) {
            return -1L;
        }
        if (frontLayers != null) {
            for (int i = 0; i < frontLayers.size(); i++) {
                frontLayers.get(i).draw(null, pts);
            }
        }
        if (mainLayer != null) {
            mainLayer.draw(null, pts);
        }
        if (backLayers != null) {
            for (int i = 0; i < backLayers.size(); i++) {
                backLayers.get(i).draw(null, pts);
            }
        }
        // The returned time comes from the frame counter, not from pts. The counter moves only
        // after the time is read, so the first call returns the time of frame 0.
        long frameTime = frameToTimeUs(currentFrame);
        currentFrame++;
        return frameTime;
    }

    @Override
    public int getRenderType() {
        return 0;
    }

    @Override
    public long renderInAction(long pts) {
        // Deferred setup needs a config stored earlier by initSurface(config, true).
        if (!prepared) {
            initSurface(config);
        }
        render(pts);
        return pts;
    }

    @Override
    public void seekTo(long pts) {
        if (!prepared) {
            return;
        }
        // Offset from startTimeUs, times frameRate, over one second, truncated toward zero. A pts
        // 0.5 s past the start at 30 fps lands on frame 15.
        currentFrame = (int) ((pts - startTimeUs) * frameRate / TimeUnit.MILLISECONDS.toMicros(1000));
    }

    @Override
    public boolean initSurface(EncodeConfig config, boolean inAction) {
        // When inAction is true, only the config is kept, and the layers stay uninitialised until
        // renderInAction.
        if (inAction) {
            this.config = config;
            return true;
        }
        return initSurface(config);
    }

    @Override
    public void updateRange(long start, long end) {
        OfflineRenderUtils.updateRange(this, start, end);
    }
}
