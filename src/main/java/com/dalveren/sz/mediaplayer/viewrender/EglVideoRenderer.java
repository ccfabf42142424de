package com.dalveren.sz.mediaplayer.viewrender;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dalveren.sz.graphics.TextureDrawer;
import com.dalveren.sz.math.SSZMatrix4;
import com.dalveren.videorecorder.render.StickerRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws the player's OES video texture for an EglRenderer, on its render thread. updateLayout
 * places the frame in the view: turned by the video rotation, then scaled to fit inside the view
 * (render mode 0, black bars) or to fill it (any other mode, cropped).
 */
public class EglVideoRenderer {
    private TextureDrawer drawer;
    private final SSZMatrix4 projection = new SSZMatrix4();
    private final SSZMatrix4 model = new SSZMatrix4();
    private final SSZMatrix4 texMatrix = new SSZMatrix4();
    private final List<StickerRender> stickerRenders = new ArrayList<>();
    /** Filter switches set by tag; kept for the filters a frame is drawn with. */
    private final Map<String, Boolean> filterParams = new HashMap<>();
    private int viewWidth;
    private int viewHeight;

    /** Runs with the EGL context current. */
    public void init() {
        drawer = new TextureDrawer(true);
    }

    public void release() {
        if (drawer != null) {
            drawer.release();
            drawer = null;
        }
    }

    public void setStickerRenders(List<StickerRender> renders) {
        stickerRenders.clear();
        if (renders != null) {
            stickerRenders.addAll(renders);
        }
    }

    public void setFilterParams(String tag, boolean value) {
        filterParams.put(tag, value);
    }

    public void updateLayout(int videoWidth, int videoHeight, int viewWidth, int viewHeight, int renderMode,
            int rotationDegrees) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        float[] m = model.val;
        Matrix.setIdentityM(m, 0);
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        boolean sideways = rotationDegrees % 180 != 0;
        float videoRatio = sideways ? (float) videoHeight / videoWidth : (float) videoWidth / videoHeight;
        float viewRatio = (float) viewWidth / viewHeight;
        float scaleX = videoRatio / viewRatio;
        float scaleY = viewRatio / videoRatio;
        if (renderMode == 0) {
            scaleX = Math.min(1f, scaleX);
            scaleY = Math.min(1f, scaleY);
        } else {
            scaleX = Math.max(1f, scaleX);
            scaleY = Math.max(1f, scaleY);
        }
        Matrix.scaleM(m, 0, scaleX, scaleY, 1f);
        Matrix.rotateM(m, 0, -rotationDegrees, 0f, 0f, 1f);
    }

    public void drawFrame(SurfaceTexture surfaceTexture, int textureId, long frameTimeUs) {
        if (drawer == null || surfaceTexture == null) {
            return;
        }
        surfaceTexture.getTransformMatrix(texMatrix.val);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        Matrix.setIdentityM(projection.val, 0);
        drawer.draw(projection, model, texMatrix, textureId);
    }
}
