package com.dalveren.sz.mediacamera.video;

import android.content.Context;
import android.opengl.GLES20;

import com.dalveren.sz.graphics.ShaderProgram;
import com.dalveren.sz.math.SSZMatrix4;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a 2D frame texture as a full quad through a colour filter whose three parameters are
 * brightness (added, 0 = unchanged), contrast and saturation (factors, 1 = unchanged). The
 * program is built on the first draw, on the GL thread.
 */
public class FrameDrawer {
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
    private static final String FRAGMENT = "precision mediump float;\n"
            + "varying vec2 v_texCoord;\n"
            + "uniform sampler2D u_texture;\n"
            + "uniform vec3 u_params;\n"
            + "void main() {\n"
            + "  vec4 color = texture2D(u_texture, v_texCoord);\n"
            + "  vec3 rgb = color.rgb + u_params.x;\n"
            + "  rgb = (rgb - 0.5) * u_params.y + 0.5;\n"
            + "  float luma = dot(rgb, vec3(0.299, 0.587, 0.114));\n"
            + "  rgb = mix(vec3(luma), rgb, u_params.z);\n"
            + "  gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), color.a);\n"
            + "}\n";
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer quad = buffer(QUAD);
    private final FloatBuffer tex = buffer(TEX);
    private final float[] params = {0f, 1f, 1f};
    private ShaderProgram program;

    public FrameDrawer(Context context) {
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(values).position(0);
        return b;
    }

    public void setParams(float brightness, float contrast, float saturation) {
        params[0] = brightness;
        params[1] = contrast;
        params[2] = saturation;
    }

    public void draw(SSZMatrix4 projection, SSZMatrix4 texMatrix, SSZMatrix4 model, int textureId) {
        if (program == null) {
            program = ShaderProgram.create(VERTEX, FRAGMENT);
            if (program == null) {
                return;
            }
        }
        program.bind();
        GLES20.glUniformMatrix4fv(program.getUniformLocation("u_projection"), 1, false, projection.val, 0);
        GLES20.glUniformMatrix4fv(program.getUniformLocation("u_model"), 1, false, model.val, 0);
        GLES20.glUniformMatrix4fv(program.getUniformLocation("u_texMatrix"), 1, false, texMatrix.val, 0);
        GLES20.glUniform3f(program.getUniformLocation("u_params"), params[0], params[1], params[2]);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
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
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        program.unbind();
    }

    public void release() {
        if (program != null) {
            program.release();
            program = null;
        }
    }
}
