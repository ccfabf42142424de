/*
 * STAND-IN for the media SDK's native graphic buffer: a hardware buffer bound under a GL texture
 * (through an EGLImage) so rendered pixels can be copied out without glReadPixels. The native
 * part is in no served package, so this buffer is never available: isAvaiable answers false and
 * its callers take the glReadPixels path. It keeps the size and texture it was given.
 */
package com.dalveren.sz.mediasdk.mediagraphicbuffer;

import java.nio.ByteBuffer;

public class SSZMediaGraphicBuffer {
    private int width;
    private int height;
    private int textureId;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void bindTexture(int textureId) {
        this.textureId = textureId;
    }

    public boolean isAvaiable() {
        return false;
    }

    /**
     * Copies the buffer's pixels into dst from offset; with no native buffer there are none, and
     * dst is left as it is.
     */
    public void realPixel(ByteBuffer dst, int offset) {
    }

    public void release() {
        textureId = 0;
    }
}
