/*
 * Plays a video file as one layer of an offline composition. The builder sets the source, time
 * range, offset and layers. initData reads duration, video presence and rotated size from the
 * file's metadata. initSurface sizes the layers, creates the VideoDecodePipeline and a SurfaceTexture on
 * the main layer's texture. renderInAction drives the timeline: it calls render until the encoder
 * reaches the requested time minus timeOffset, and each decoded frame waits in awaitFrame for
 * onFrameAvailable before all layers are drawn. seekTo and updateRange forward to the encoder, and
 * release frees layers, encoder and texture.
 */
package com.dalveren.videorecorder.videoprocessor.picturevideo;

import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalveren.sz.utils.ThreadUtils;
import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.render.RenderLayer;
import com.dalveren.videorecorder.render.VideoTextureLayer;
import com.dalveren.videorecorder.videoengine.render.RenderRange;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;

import java.util.List;

public class PictureVideoRenderer implements OfflineRenderTask, SurfaceTexture.OnFrameAvailableListener{

    /**
     * Set by render when the encoder reports the end, which stops the catch-up loop in
     * renderInAction; initSurface clears it.
     */
    private boolean finished = false;
    private long startTime;
    private long endTime;
    /**
     * Subtracted from timeline time to get source time, and added back when layers are drawn.
     */
    private long timeOffset;

    private String sourcePath;

    private boolean initialized = false;
    /**
     * Copied from the config; it shortens the frame wait to 40 ms and keeps layer references
     * across release.
     */
    private boolean keepResources = false;

    /**
     * Stored only by the lazy initSurface path and used by renderInAction for the deferred
     * initialisation.
     */
    private EncodeConfig config;

    private VideoDecodePipeline encoder;

    /**
     * Guarded by frameLock: set by onFrameAvailable and cleared by awaitFrame when it consumes a
     * frame.
     */
    private boolean frameReady;
    private Object frameLock = new Object();

    private boolean frameDrop = false;

    /**
     * Restarts the source at its start when it reaches the end.
     */
    private boolean loop = false;

    /**
     * Display size after the rotation swap in initData; it sizes the main layer.
     */
    private int videoWidth;
    private int videoHeight;

    private RenderLayer mainLayer;
    private List<RenderLayer> layers;
    private List<RenderLayer> overlays;

    private SurfaceTexture surfaceTexture;

    /**
     * Instances come only from PictureVideoBuilder.build.
     */
    private PictureVideoRenderer(){

    }

    @Override
    public boolean initData(){
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(sourcePath);
            // The metadata duration is in milliseconds, so "5000" becomes 5,000,000 here; a
            // missing value makes parseLong throw, and the catch returns false.
            long duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
            String hasVideo = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);

            // Audio-only files fail here.
            if (TextUtils.isEmpty(hasVideo) || !hasVideo.equals("yes")) {
                return false;
            }

            // Clamps the range. With the builder defaults (start 0, end Long.MAX_VALUE) and a
            // duration of 5,000,000, endTime becomes 5,000,000.
            if (endTime - startTime > duration){
                endTime = duration;
            }

            String widthStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (widthStr != null && heightStr != null) {
                videoWidth = Integer.valueOf(widthStr);
                videoHeight = Integer.valueOf(heightStr);

                if (rotationStr != null) {
                    int rotation = Integer.valueOf(rotationStr);
                    // A stream rotated by 90 or 270 is shown sideways, so 1920x1080 becomes
                    // 1080x1920.
                    if (rotation == 90 || rotation == 270) {
                        int temp = videoWidth;
                        videoWidth = videoHeight;
                        videoHeight = temp;
                    }
                }
            } else {
                return false;
            }

            return true;
        } catch (Exception e){
            // Any failure in setDataSource or in parsing ends in false.
            e.printStackTrace();
            return false;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean initSurface(EncodeConfig config){
        // Refreshes the video size and clamped endTime before the main layer and the encoder use
        // them.
        initData();

        keepResources = config.keepLayers;

        if (layers != null) {
            for (int i = 0; i < layers.size(); i++) {
                // Background layers and overlays are sized to the canvas; only the main layer uses
                // the video's own size.
                layers.get(i).init(config.viewWidth, config.viewHeight, config.videoWidth
                        , config.videoHeight);
            }
        }

        if (mainLayer != null) {
            mainLayer.init(videoWidth, videoHeight, config.videoWidth, config.videoHeight);
        }

        if (overlays != null) {
            for (int i = 0; i < overlays.size(); i++) {
                overlays.get(i).init(config.viewWidth, config.viewHeight, config.videoWidth
                        , config.videoHeight);
            }
        }

        encoder = new VideoDecodePipeline(sourcePath, startTime, endTime, false, loop);
        // Built on the config's handler, or on the main looper when none is set; registering this
        // object lets decoded frames wake awaitFrame.
        ThreadUtils.runOnHandler(config.handler == null ? new Handler(Looper.getMainLooper()) : config.handler, new Runnable() {
            @Override
            public void run() {
                surfaceTexture = new SurfaceTexture(mainLayer.getTextureId());
                surfaceTexture.setOnFrameAvailableListener(PictureVideoRenderer.this);
            }
        });
        // Lets renderInAction and seekTo proceed and gives release something to free; finished is
        // reset so a re-initialised renderer plays again.
        initialized = true;
        finished = false;
        return encoder.configure(surfaceTexture);
    }

    @Override
    public boolean initSurface(EncodeConfig config, boolean lazyInit){
        // Stores the config only; the real initialisation runs on the first renderInAction call.
        if (lazyInit){
            this.config = config;
            return true;
        }
        return initSurface(config);
    }

    @Override
    public int getRenderType(){
        return 1;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (frameLock) {
            // Extra notifications while a frame is still pending are dropped, so one awaitFrame
            // consumes one flag.
            if (frameReady) {
                return;
            }
            frameReady = true;
            frameLock.notifyAll();
        }
    }

    /**
     * Waits up to 40 ms with keepResources, or 2000 ms otherwise; an interrupt becomes a
     * RuntimeException.
     */
    public void awaitFrame(){
        synchronized (frameLock) {
            while (!frameReady) {
                try {
                    frameLock.wait(keepResources ? 40 : 2000);
                } catch (InterruptedException ie) {
                    throw new RuntimeException(ie);
                }
                // gives up without updating when no frame arrived within the timeout
                if (!frameReady) {
                    return;
                }
            }
            // The flag is cleared before the texture update so the next call waits for a fresh
            // frame.
            frameReady = false;
        }
        surfaceTexture.updateTexImage();
    }

    /**
     * Draw order is background layers, then the main layer with the decoded texture, then
     * overlays; the other layers get a null texture.
     */
    public void drawLayers(long time){
        if (layers != null) {
            for (int i = 0; i < layers.size(); i++) {
                layers.get(i).draw(null, time);
            }
        }

        if (mainLayer != null) {
            mainLayer.draw(surfaceTexture, time);
        }

        if (overlays != null) {
            for (int i = 0; i < overlays.size(); i++) {
                overlays.get(i).draw(null, time);
            }
        }
    }

    @Override
    public long render(long timeUs) {
        int awaitFrame;
        do {
            awaitFrame = encoder.advanceUntil(timeUs);
            if (awaitFrame == 1) {
                awaitFrame(); //等待解码线程通知
                drawLayers(timeUs + timeOffset);
                return encoder.getElapsedUs();
            }
        } while (awaitFrame != 0);
        drawLayers(timeUs + timeOffset);
        finished = true;
        return -1;
    }

    /**
     *
     * @return
     * -1, 出错或者结束
     * time， 刷新了新的surface或者什么都没有drawframe没有错误
     * < 0, 初始化失败
     */
    @Override
    public long renderInAction(long timeUs) {
        // Deferred initialisation for the lazy path; -1001 tells the caller it failed.
        if (!initialized){
            if (!initSurface(config)){
                return -1001;
            }
        }

        if (encoder == null){
            return -1;
        }

        // Catch-up: with timeOffset 1,000,000 and timeUs 3,000,000, render is repeated until the
        // encoder reaches 2,000,000. When it is already there, the current texture is just redrawn
        // at timeUs.
        if (encoder.getElapsedUs() < timeUs - timeOffset && !finished) {
            try {
                while (encoder.getElapsedUs() < timeUs - timeOffset && !finished) {
                    if (render(timeUs - timeOffset) == -1) {
                        return -1;
                    }
                }
            } catch (Exception e){
                // After an exception the decoder is rebuilt; a successful rebuild counts as
                // success, a failed one as -1.
                if (encoder.restartCodec() == 0){
                    return timeUs;
                } else {
                    return -1;
                }
            }
        } else {
            drawLayers(timeUs);
        }
        return timeUs;
    }

    @Override
    public void seekTo(long timeUs) {
        if (!initialized){
            return;
        }

        if (encoder == null){
            return;
        }
        encoder.seekTo(timeUs - timeOffset + startTime);
    }

    @Override
    public void updateRange(long startTimeMs, long endTimeMs) {
        this.startTime = startTimeMs;
        this.endTime = endTimeMs;

        if (encoder == null){
            return;
        }
        encoder.setRange(startTimeMs, endTimeMs);
    }

    @Override
    public void release(){
        if (!initialized){
            return;
        }

        if (layers != null){
            for (int i = 0; i < layers.size(); i++) {
                layers.get(i).release();
            }
            if (!keepResources){
                layers.clear();
                layers = null;
            }
        }

        if (mainLayer != null){
            mainLayer.release();
            if (!keepResources){
                mainLayer = null;
            }
        }

        if (overlays != null){
            for (int i = 0; i < overlays.size(); i++) {
                overlays.get(i).release();
            }
            if (!keepResources){
                overlays.clear();
                overlays = null;
            }
        }

        if (encoder != null){
            encoder.release();
            encoder = null;
        }
        if (surfaceTexture != null){
            surfaceTexture.release();
            surfaceTexture = null;
        }
        initialized = false;
    }

    @Override
    public long getDuration() {
        return endTime - startTime;
    }

    /**
     * Defaults: start 0, offset 0, end Long.MAX_VALUE, which initData clamps to the file's
     * duration.
     */
    public static class PictureVideoBuilder {
        private String sourcePath;

        private long startTime = 0;
        private long timeOffset = 0;
        private long endTime = Long.MAX_VALUE;

        private boolean frameDrop = false;

        private boolean loop = false;

        private RenderRange renderRange;

        private RenderLayer mainLayer;
        private List<RenderLayer> layers;
        private List<RenderLayer> overlays;

        public PictureVideoBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public PictureVideoBuilder setTimeOffset(long timeOffset) {
            this.timeOffset = timeOffset;
            return this;
        }

        public PictureVideoBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public PictureVideoBuilder setSourcePath(String sourcePath) {
            this.sourcePath = sourcePath;
            return this;
        }

        public PictureVideoBuilder setPath(String path) {
            return setSourcePath(path);
        }

        public PictureVideoBuilder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        /**
         * Without a main layer of its own, the renderer draws the video over the canvas in the
         * range's fill mode.
         */
        public PictureVideoBuilder setRenderRange(RenderRange renderRange) {
            this.renderRange = renderRange;
            return this;
        }

        public PictureVideoBuilder setFrameDrop(boolean frameDrop) {
            this.frameDrop = frameDrop;
            return this;
        }

        public PictureVideoBuilder setMainLayer(RenderLayer mainLayer){
            this.mainLayer = mainLayer;
            return this;
        }

        public PictureVideoBuilder setLayers(List<RenderLayer> layers){
            this.layers = layers;
            return this;
        }

        public PictureVideoBuilder setOverlays(List<RenderLayer> overlays){
            this.overlays = overlays;
            return this;
        }

        /**
         * The layer lists are handed over by reference, so release clearing them also clears the
         * builder's lists.
         */
        public PictureVideoRenderer build(){
            PictureVideoRenderer renderer = new PictureVideoRenderer();

            renderer.overlays = overlays;
            renderer.layers = layers;
            renderer.mainLayer = mainLayer;
            if (mainLayer == null && renderRange != null) {
                renderer.mainLayer = new VideoTextureLayer(renderRange.fillMode);
            }

            renderer.sourcePath = sourcePath;

            renderer.startTime = startTime;

            renderer.endTime = endTime;

            renderer.timeOffset = timeOffset;

            renderer.frameDrop = frameDrop;

            renderer.loop = loop;
            return renderer;
        }
    }
}
