/*
 * Holds the one shader program that the template renderer draws with: setShaders builds it
 * from the given sources (replacing an earlier one), releaseShaders frees it.
 */
package com.dalveren.sz.graphics;

public final class GlShaderManager {
    private static ShaderProgram program;

    private GlShaderManager() {
    }

    public static synchronized void setShaders(String vertexSource, String fragmentSource) {
        releaseShaders();
        program = ShaderProgram.create(vertexSource, fragmentSource);
    }

    public static synchronized ShaderProgram getProgram() {
        return program;
    }

    public static synchronized void releaseShaders() {
        if (program != null) {
            program.release();
            program = null;
        }
    }
}
