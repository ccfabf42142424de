package com.dalveren.sz.mediaplayer.viewrender;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dalveren.sz.graphics.TextureDrawer;
import com.dalveren.sz.math.SSZMatrix4;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws the player's OES video texture on the GL thread of a TextureRenderView: the quad is placed
 * by the view's ortho and render-rotation matrices, turned by the video rotation, and sampled
 * through the SurfaceTexture's matrix. A capture draw renders at the video size so readPixels can
 * read the whole frame back.
 */
public class GLVideoRenderer {
    private TextureDrawer drawer = new TextureDrawer(true);
    private final SSZMatrix4 projection = new SSZMatrix4();
    private final SSZMatrix4 model = new SSZMatrix4();
    private final SSZMatrix4 texMatrix = new SSZMatrix4();
    private final float[] orthoMatrix = identity();
    private final float[] renderRotationMatrix = identity();
    /** Filter switches set by tag; kept for the filters a frame is drawn with. */
    private final Map<String, Boolean> filterParams = new HashMap<>();
    private int videoWidth;
    private int videoHeight;
    private int viewportWidth;
    private int viewportHeight;

    private static float[] identity() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        return m;
    }

    /** Runs on each new GL context; programs of an earlier context are gone with it. */
    public void init(Context context) {
        drawer = new TextureDrawer(true);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public void setViewportSize(int width, int height) {
        this.viewportWidth = width;
        this.viewportHeight = height;
    }

    public void setFilterParams(String tag, boolean value) {
        filterParams.put(tag, value);
    }

    public void setTextureMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, texMatrix.val, 0, 16);
    }

    public void setVideoRotationMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, model.val, 0, 16);
    }

    public void setProjectionMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, orthoMatrix, 0, 16);
    }

    public void setRenderRotationMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, renderRotationMatrix, 0, 16);
    }

    public void draw(int oesTextureId, long frameTimeUs, boolean capture) {
        if (capture && videoWidth > 0 && videoHeight > 0) {
            GLES20.glViewport(0, 0, videoWidth, videoHeight);
        } else {
            GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Matrix.multiplyMM(projection.val, 0, orthoMatrix, 0, renderRotationMatrix, 0);
        drawer.draw(projection, model, texMatrix, oesTextureId);
    }

    /** The frame last drawn at the video size, bottom row first (GL order). */
    public IntBuffer readPixels() {
        IntBuffer buffer = IntBuffer.allocate(Math.max(0, videoWidth * videoHeight));
        GLES20.glReadPixels(0, 0, videoWidth, videoHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.position(0);
        return buffer;
    }
}
