/*
 * Converts an RGB texture into YUV planes on the GPU by drawing a full-viewport quad once per
 * plane, with each fragment packing four output samples into its RGBA channels. drawPlanes builds
 * the vertex buffer, matrices and shader program on first use. It then picks viewport rectangles
 * from the layout given to setLayout and the size given to setSize, and drawPass binds the program
 * and uploads the per-plane coefficients and sample step. The Y plane fills rows 0 to height and
 * the chroma is written from row height upward. release drops the program, so the next draw
 * rebuilds everything.
 */
package com.dalveren.sz.mediacamera.video;

import android.opengl.GLES20;

import com.dalveren.sz.graphics.GlUtil;
import com.dalveren.sz.graphics.ShaderProgram;
import com.dalveren.sz.math.SSZMatrix4;
import com.dalveren.sz.math.SSZVector3;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class YuvPlaneRenderer {

  public int width;
  public int height;
  public int layout;
  public float rotation;

  /**
   * Applied to the quad's y axis before rotation in initGeometry.
   */
  public float verticalScale;

  public FloatBuffer vertexBuffer;

  /**
   * Each row is x, y, z, u, v for a triangle strip in the order bottom-left, bottom-right,
   * top-left, top-right, so the strip covers the viewport with the whole texture.
   */
  public final float[] quadVertices = new float[] {
    -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
    1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
    -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
    1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
  };

  /**
   * Each array holds weights for r, g and b in its first three entries and an offset in the
   * fourth, used by the shader as offset + dot(weights, rgb).
   */
  public static final float[] yCoefficients = new float[] {
    0.256788f, 0.504129f, 0.0979059f, 0.0627451f
  };
  public static final float[] uCoefficients = new float[] {
    -0.148223f, -0.290993f, 0.439216f, 0.501961f
  };
  public static final float[] vCoefficients = new float[] {
    0.439216f, -0.367788f, -0.0714274f, 0.501961f
  };

  public int cameraMatrixHandle;
  public int modelMatrixHandle;
  public int stMatrixHandle;
  public int positionHandle;
  public int texCoordHandle;
  public int textureHandle;
  public int coeffsHandle;
  public int coeffs2Handle;
  public int xUnitHandle;
  public int isUvHandle;

  public boolean initialized;

  public ShaderProgram program;

  public SSZMatrix4 cameraMatrix = new SSZMatrix4();
  public SSZMatrix4 modelMatrix = new SSZMatrix4();
  public SSZMatrix4 stMatrix = new SSZMatrix4();

  /**
   * Horizontal distance in texture coordinates between the samples one fragment packs; the y entry
   * stays 0 so the shift is only horizontal.
   */
  public float[] texelStep = new float[2];

  // Y plane followed by interleaved chroma, U first.
  private static final int LAYOUT_SEMI_PLANAR_UV = 21;
  // Y plane followed by interleaved chroma, V first.
  private static final int LAYOUT_SEMI_PLANAR_VU = 39;
  // "I420" fourcc: Y plane followed by separate U and V planes.
  private static final int LAYOUT_I420 = 808596553;

  public YuvPlaneRenderer(float rotation, float verticalScale) {
    layout = LAYOUT_I420;
    // The cast drops fractional degrees, e.g. 180.4 becomes 180.0, which then matches the exact
    // 180.0f test in initProgram.
    this.rotation = (int) rotation;
    this.verticalScale = verticalScale;
    initialized = false;
  }

  public void drawPlanes(int textureID) {
    // If initProgram fails, initialized stays false and every later call retries both steps.
    if (!initialized) {
      initGeometry();
      initProgram();
    }

    if (!initialized) {
      return;
    }

    // Blending is off during the passes because the alpha channel carries a packed sample that
    // blending would alter; it is re-enabled at the end whatever its earlier state.
    GLES20.glDisable(GLES20.GL_BLEND);
    if (layout == LAYOUT_SEMI_PLANAR_UV) {
      texelStep[0] = 1.0f / width;
      texelStep[1] = 0.0f;

      // Four Y samples per fragment: width 1280 gives a 320-wide viewport, and integer division
      // drops the columns of a width not divisible by 4.
      int halfWidth = width / 4;
      int halfHeight = height / 2;

      GLES20.glViewport(0, 0, halfWidth, height);
      // Draw Y.
      drawPass(textureID, yCoefficients, vCoefficients, texelStep, 0);

      // Draw U.
      GLES20.glViewport(0, height, halfWidth, halfHeight);
      // isUv 1 makes each fragment write a U,V pair at offsets -0.5 and +1.5 steps, so 320
      // fragments times two pairs cover 1280 columns with every other column sampled.
      drawPass(textureID, uCoefficients, vCoefficients, texelStep, 1);
    } else if (layout == LAYOUT_SEMI_PLANAR_VU) {
      texelStep[0] = 1.0f / width;
      texelStep[1] = 0.0f;

      int halfWidth = width / 4;
      int halfHeight = height / 2;

      GLES20.glViewport(0, 0, halfWidth, height);
      // Draw Y.
      drawPass(textureID, yCoefficients, vCoefficients, texelStep, 0);

      // Draw V.
      GLES20.glViewport(0, height, halfWidth, halfHeight);
      // Coefficient arrays are swapped against the UV case, so V lands first in each pair.
      drawPass(textureID, vCoefficients, uCoefficients, texelStep, 1);
    } else {
      texelStep[0] = 1.0f / width;
      texelStep[1] = 0.0f;

      int quarterWidth = width / 4;
      // Each chroma plane is width/8 wide: width 1280 gives 160 fragments of four samples two
      // texels apart, covering all 1280 source columns.
      int halfWidth = quarterWidth / 2;
      int halfHeight = height / 2;

      GLES20.glViewport(0, 0, quarterWidth, height);
      // Draw Y.
      drawPass(textureID, yCoefficients, vCoefficients, texelStep, 0);
      // Doubling the step makes the four samples skip every other column, halving chroma
      // horizontally, while the half-height viewport halves it vertically.
      texelStep[0] = 2.0f / width;

      // Draw U.
      GLES20.glViewport(0, height, halfWidth, halfHeight);
      drawPass(textureID, uCoefficients, vCoefficients, texelStep, 0);

      // Draw V.
      GLES20.glViewport(halfWidth, height, halfWidth, halfHeight);
      drawPass(textureID, vCoefficients, uCoefficients, texelStep, 0);
    }
    GLES20.glEnable(GLES20.GL_BLEND);
  }

  public void drawPass(int texture, float[] coeffs, float[] coeffs2, float[] xUnit, int isUv) {
    // u_texture is never assigned here, so it keeps its default of unit 0, which is why the
    // texture is bound to GL_TEXTURE0.
    program.bind();

    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);

    ((Buffer) vertexBuffer).position(0);
    // Stride is 5 floats (20 bytes); glVertexAttribPointer reads from the buffer's current
    // position, so the position must be set to 0 and then 3 before each call.
    GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 5 * 4, vertexBuffer);
    GLES20.glEnableVertexAttribArray(positionHandle);

    ((Buffer) vertexBuffer).position(3);
    GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 5 * 4, vertexBuffer);
    GLES20.glEnableVertexAttribArray(texCoordHandle);
    GLES20.glUniform4fv(coeffsHandle, /* count= */ 1, coeffs, /* offset= */ 0);
    GLES20.glUniform4fv(coeffs2Handle, /* count= */ 1, coeffs2, /* offset= */ 0);
    // Same step for all four samples; the shader offsets them by -1.5, -0.5, +0.5 and +1.5 steps
    // (or the chroma pattern when isuv is 1).
    GLES20.glUniform2f(xUnitHandle, xUnit[0], xUnit[1]);
    GLES20.glUniform1i(isUvHandle, isUv);
    GLES20.glUniformMatrix4fv(
        cameraMatrixHandle, 1, false, cameraMatrix.val, 0);
    GLES20.glUniformMatrix4fv(modelMatrixHandle, 1, false, modelMatrix.val, 0);
    GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix.val, 0);

    // Four strip vertices make two triangles that fill the current viewport, so the viewport alone
    // decides which plane region is written.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(positionHandle);
    GLES20.glDisableVertexAttribArray(texCoordHandle);
    program.unbind();
  }

  /**
   * The buffer is direct and in native order so GL can read it: 20 floats take 80 bytes; the
   * matrices are reset so the quad is scaled, then rotated about the origin, and texture
   * coordinates pass through unchanged.
   */
  public void initGeometry() {

    // Generate our mesh
    //
    // The mesh will be composed of two triangles to cover the whole viewport
    //
    // The viewport is mapped to -1.0 .. 1.0
    //
    // The UV coordinates range from 0.0 to 1.0

    vertexBuffer =
        ByteBuffer.allocateDirect(quadVertices.length * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer();
    ((Buffer) vertexBuffer.put(quadVertices)).position(0);

    cameraMatrix.idt();

    modelMatrix.idt();
    modelMatrix.scale(1, verticalScale, 1);
    // pivot is origin
    modelMatrix.rotate(SSZVector3.Z, rotation);

    stMatrix.idt();
  }

  public void initProgram() {

    // The 180 shader reverses the sample offsets, so the samples packed into each fragment come
    // out in reversed order.
    if (rotation == 180.0f) {

      program = ShaderProgram.create(
              SHADER_VERTEX,
              SHADER_FRAGMENT_180);

    } else {

      program = ShaderProgram.create(
              SHADER_VERTEX,
              SHADER_FRAGMENT);
    }

    // Each lookup below returns early on failure, leaving initialized false so drawPlanes draws
    // nothing.
    if (null == program) {
      return;
    }

    // image
    positionHandle = program.getAttribLocation("a_position");
    GlUtil.checkGlError("glGetAttribLocation aPosition");
    if (positionHandle == -1) {
      return;
    }

    texCoordHandle = program.getAttribLocation("a_texCoord");
    GlUtil.checkGlError("glGetAttribLocation aTextureCoord");
    if (texCoordHandle == -1) {
      return;
    }

    cameraMatrixHandle = program.getUniformLocation("u_cameraMatrix");
    GlUtil.checkGlError("glGetUniformLocation uMVPMatrix");
    if (cameraMatrixHandle == -1) {
      return;
    }

    modelMatrixHandle = program.getUniformLocation("u_modelMatrix");
    GlUtil.checkGlError("glGetUniformLocation uSTMatrix");
    if (modelMatrixHandle == -1) {
      return;
    }

    stMatrixHandle = program.getUniformLocation("u_stMatrix");
    GlUtil.checkGlError("glGetUniformLocation uSTMatrix");
    if (stMatrixHandle == -1) {
      return;
    }

    xUnitHandle = program.getUniformLocation("xUnit");
    GlUtil.checkGlError("glGetUniformLocation mxUnitHandle");
    if (xUnitHandle == -1) {
      return;
    }

    textureHandle = program.getUniformLocation("u_texture");
    GlUtil.checkGlError("glGetUniformLocation glUniformTexture");
    if (textureHandle == -1) {
      return;
    }

    coeffsHandle = program.getUniformLocation("coeffs");
    GlUtil.checkGlError("glGetUniformLocation mcoeffsHandle");
    if (coeffsHandle == -1) {
      return;
    }

    coeffs2Handle = program.getUniformLocation("coeffs2");
    GlUtil.checkGlError("glGetUniformLocation mcoeffsHandle");
    if (coeffs2Handle == -1) {
      return;
    }

    isUvHandle = program.getUniformLocation("isuv");
    GlUtil.checkGlError("glGetUniformLocation mIsUvHandle");
    if (isUvHandle == -1) {
      return;
    }

    // Reached only when every attribute and uniform was found.
    initialized = true;
  }

  /**
   * width feeds both the viewport sizes and the 1/width step, so it must be set to a non-zero
   * value before drawPlanes.
   */
  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Takes effect on the next drawPlanes call; no shader change is needed because all layouts share
   * one program.
   */
  public void setLayout(int layout) {
    this.layout = layout;
  }

  public void release() {

    // Clearing the flag makes the next drawPlanes rebuild geometry and program.
    initialized = false;

    if (null != program) {
      program.release();
      program = null;
    }
  }

  /**
   * Positions go through camera and model matrices; texture coordinates go through u_stMatrix,
   * which initGeometry leaves as the identity.
   */
  private final static String SHADER_VERTEX =
          "uniform mat4 u_cameraMatrix;\n"
                  + "uniform mat4 u_modelMatrix;\n"
                  + "uniform mat4 u_stMatrix;\n"
                  + "attribute vec4 a_position;\n"
                  + "attribute vec4 a_texCoord;\n"
                  + "varying vec2 v_texCoord;\n"
                  + "void main() {\n"
                  + "  gl_Position = u_cameraMatrix * u_modelMatrix * a_position;\n"
                  + "  v_texCoord = (u_stMatrix * a_texCoord).xy;\n"
                  + "}\n";

  /**
   * Each channel converts one RGB texel to a plane value with coeffs (or coeffs2 for V in the
   * chroma branch), sampling at offsets of xUnit around the fragment's texture coordinate.
   */
  private final static String SHADER_FRAGMENT =
          "precision mediump float;\n"
                  + "varying vec2 v_texCoord;\n"
                  + "uniform sampler2D u_texture;\n"
                  + "uniform vec2 xUnit;\n"
                  + "uniform vec4 coeffs;\n"
                  + "uniform vec4 coeffs2;\n"
                  + "uniform int isuv;\n"
                  + "void main() {\n"
                  + "if(isuv == 0){\n"
                  + "  gl_FragColor.r = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord - 1.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.g = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord - 0.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.b = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord + 0.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.a = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord + 1.5 * xUnit).rgb);\n"
                  + "}else{\n"
                  + "  gl_FragColor.r = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord - 0.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.g = coeffs2.a + dot(coeffs2.rgb,texture2D(u_texture,v_texCoord - 0.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.b = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord + 1.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.a = coeffs2.a + dot(coeffs2.rgb,texture2D(u_texture,v_texCoord + 1.5 * xUnit).rgb);\n"
                  + "}\n"
                  + "}\n";

  private final static String SHADER_FRAGMENT_180 =
          "precision mediump float;\n"
                  + "varying vec2 v_texCoord;\n"
                  + "uniform sampler2D u_texture;\n"
                  + "uniform vec2 xUnit;\n"
                  + "uniform vec4 coeffs;\n"
                  + "uniform vec4 coeffs2;\n"
                  + "uniform int isuv;\n"
                  + "void main() {\n"
                  + "if(isuv == 0){\n"
                  + "  gl_FragColor.r = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord + 1.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.g = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord + 0.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.b = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord - 0.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.a = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord - 1.5 * xUnit).rgb);\n"
                  + "}else{\n"
                  + "  gl_FragColor.r = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord + 0.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.g = coeffs2.a + dot(coeffs2.rgb,texture2D(u_texture,v_texCoord + 0.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.b = coeffs.a + dot(coeffs.rgb,texture2D(u_texture,v_texCoord - 1.5 * xUnit).rgb);\n"
                  + "  gl_FragColor.a = coeffs2.a + dot(coeffs2.rgb,texture2D(u_texture,v_texCoord - 1.5 * xUnit).rgb);\n"
                  + "}\n"
                  + "}\n";

}
