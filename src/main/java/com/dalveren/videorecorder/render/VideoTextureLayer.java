package com.dalveren.videorecorder.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.dalveren.sz.graphics.TextureDrawer;
import com.dalveren.sz.math.SSZMatrix4;

/**
 * The main layer a video render task draws when it is given a RenderRange instead of its own
 * layer: it owns the OES texture the decoder's SurfaceTexture writes to and draws the current
 * frame over the bound target, blended by alpha. init gets the video size and the canvas size;
 * fill mode 0 fits the frame inside the canvas, 1 fills the canvas (cropped), 2 stretches it
 * over the canvas.
 */
public class VideoTextureLayer implements RenderLayer {
    private final int fillMode;
    private final SSZMatrix4 projection = new SSZMatrix4();
    private final SSZMatrix4 model = new SSZMatrix4();
    private final SSZMatrix4 texMatrix = new SSZMatrix4();
    private TextureDrawer drawer;
    private int textureId;

    public VideoTextureLayer(int fillMode) {
        this.fillMode = fillMode;
    }

    @Override
    public void init(int viewWidth, int viewHeight, int videoWidth, int videoHeight) {
        if (textureId == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureId = ids[0];
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        }
        if (drawer == null) {
            drawer = new TextureDrawer(true);
        }
        model.idt();
        if (fillMode == 2 || viewWidth <= 0 || viewHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // viewWidth/viewHeight are the frame's size here, videoWidth/videoHeight the canvas.
        float ratio = (viewWidth * 1f / viewHeight) / (videoWidth * 1f / videoHeight);
        float scaleX = ratio;
        float scaleY = 1f / ratio;
        if (fillMode == 0) {
            scaleX = Math.min(1f, scaleX);
            scaleY = Math.min(1f, scaleY);
        } else {
            scaleX = Math.max(1f, scaleX);
            scaleY = Math.max(1f, scaleY);
        }
        model.scale(scaleX, scaleY, 1f);
    }

    @Override
    public void draw(SurfaceTexture surfaceTexture, long pts) {
        if (drawer == null || surfaceTexture == null) {
            return;
        }
        surfaceTexture.getTransformMatrix(texMatrix.val);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        drawer.draw(projection, model, texMatrix, textureId);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void seekTo(long pts) {
        // The decoder seeks; the texture just shows whatever frame arrives next.
    }

    @Override
    public int getTextureId() {
        return textureId;
    }

    @Override
    public void release() {
        if (drawer != null) {
            drawer.release();
            drawer = null;
        }
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
