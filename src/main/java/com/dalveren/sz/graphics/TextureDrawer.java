/*
 * Draws one texture as a full quad: position = projection * model * vertex, texture coordinate =
 * texture matrix * corner. external selects an OES (SurfaceTexture) texture instead of a 2D one.
 * The program is built on the first draw, on the GL thread.
 */
package com.dalveren.sz.graphics;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.dalveren.sz.math.SSZMatrix4;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextureDrawer {
    private static final String VERTEX = "uniform mat4 u_projection;\n"
            + "uniform mat4 u_model;\n"
            + "uniform mat4 u_texMatrix;\n"
            + "attribute vec4 a_position;\n"
            + "attribute vec4 a_texCoord;\n"
            + "varying vec2 v_texCoord;\n"
            + "void main() {\n"
            + "  gl_Position = u_projection * u_model * a_position;\n"
            + "  v_texCoord = (u_texMatrix * a_texCoord).xy;\n"
            + "}\n";
    private static final String FRAGMENT_2D = "precision mediump float;\n"
            + "varying vec2 v_texCoord;\n"
            + "uniform sampler2D u_texture;\n"
            + "void main() { gl_FragColor = texture2D(u_texture, v_texCoord); }\n";
    private static final String FRAGMENT_OES = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 v_texCoord;\n"
            + "uniform samplerExternalOES u_texture;\n"
            + "void main() { gl_FragColor = texture2D(u_texture, v_texCoord); }\n";
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final boolean external;
    private final FloatBuffer quad = buffer(QUAD);
    private final FloatBuffer tex = buffer(TEX);
    private ShaderProgram program;

    public TextureDrawer(boolean external) {
        this.external = external;
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(values).position(0);
        return b;
    }

    public void draw(SSZMatrix4 projection, SSZMatrix4 model, SSZMatrix4 texMatrix, int textureId) {
        if (program == null) {
            program = ShaderProgram.create(VERTEX, external ? FRAGMENT_OES : FRAGMENT_2D);
            if (program == null) {
                return;
            }
        }
        int target = external ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        program.bind();
        GLES20.glUniformMatrix4fv(program.getUniformLocation("u_projection"), 1, false, projection.val, 0);
        GLES20.glUniformMatrix4fv(program.getUniformLocation("u_model"), 1, false, model.val, 0);
        GLES20.glUniformMatrix4fv(program.getUniformLocation("u_texMatrix"), 1, false, texMatrix.val, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureId);
        GLES20.glUniform1i(program.getUniformLocation("u_texture"), 0);
        int position = program.getAttribLocation("a_position");
        int coord = program.getAttribLocation("a_texCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, tex);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
        GLES20.glBindTexture(target, 0);
        program.unbind();
    }

    public void release() {
        if (program != null) {
            program.release();
            program = null;
        }
    }
}
