/* What one render call produced: the output texture and its size, filled by the renderer. */
package com.dalveren.sz.mediasdk.base;

import androidx.annotation.Keep;

@Keep
public class SSZMediaOutputInfo {
    public int textureId;
    public int width;
    public int height;
}
