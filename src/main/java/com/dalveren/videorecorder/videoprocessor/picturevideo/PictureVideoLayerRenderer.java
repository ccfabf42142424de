/*
 * Draws a stack of front, main and back layers as a time-driven offline render task. Each render
 * call draws every layer at the pts it is given and returns that pts unchanged; it counts no
 * frames and has no end of its own, so the caller decides when to stop. initSurface sizes the
 * layers from an EncodeConfig and marks the renderer prepared, and render, seekTo and release act
 * only while prepared. The in-action path stores the config and delays setup until the first
 * renderInAction.
 */
package com.dalveren.videorecorder.videoprocessor.picturevideo;

import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.offlinerender.OfflineRenderUtils;
import com.dalveren.videorecorder.render.RenderLayer;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;

import java.util.List;

public class PictureVideoLayerRenderer implements OfflineRenderTask {
    public List<RenderLayer> frontLayers;

    public List<RenderLayer> backLayers;

    public RenderLayer mainLayer;

    public int durationUs;

    public EncodeConfig config;

    public boolean prepared = false;

    public boolean retainLayers = false;

    /**
     * There is no setter for frontLayers, so that public field must be assigned directly before
     * build to take effect.
     */
    public static class Builder {
        public int durationUs;

        public List<RenderLayer> frontLayers;

        public List<RenderLayer> backLayers;

        public Builder setDuration(int durationUs) {
            this.durationUs = durationUs;
            return this;
        }

        public Builder setBackLayers(List<RenderLayer> layers) {
            backLayers = layers;
            return this;
        }

        /**
         * mainLayer is always left null here, so the main-layer branches below act only if the
         * field is set on the instance afterwards. Lists are passed by reference, not copied.
         */
        public PictureVideoLayerRenderer build() throws Exception {
            PictureVideoLayerRenderer renderer = new PictureVideoLayerRenderer();
            renderer.durationUs = durationUs;
            renderer.backLayers = backLayers;
            renderer.frontLayers = frontLayers;
            renderer.mainLayer = null;
            return renderer;
        }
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
        // Controls whether release keeps the layer objects so that a later initSurface can init
        // them again.
        retainLayers = config.keepLayers;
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

        int frameRate = config.frameRate;
        prepared = true;
        return true;
    }

    @Override
    public void release() {
        // Does nothing while unprepared, so a second call releases nothing twice.
        if (prepared) {
            if (frontLayers != null) {
                for (int i = 0; i < frontLayers.size(); i++) {
                    frontLayers.get(i).release();
                }
                // clear empties the very list that was given to the Builder, since it is the same
                // object.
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
        // The only stop condition is being unprepared, and -1 marks that case; running past the
        // duration does not stop drawing.
        if (!prepared) {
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
        // The input pts is returned as is, so the caller's timeline passes straight through.
        return pts;
    }

    @Override
    public int getRenderType() {
        return 0;
    }

    @Override
    public long renderInAction(long pts) {
        // Relies on a config stored earlier by initSurface(config, true).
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
        // The seek reaches only the front and back layers; the main layer is not told about it.
        if (frontLayers != null) {
            for (int i = 0; i < frontLayers.size(); i++) {
                frontLayers.get(i).seekTo(pts);
            }
        }
        if (backLayers != null) {
            for (int i = 0; i < backLayers.size(); i++) {
                backLayers.get(i).seekTo(pts);
            }
        }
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
