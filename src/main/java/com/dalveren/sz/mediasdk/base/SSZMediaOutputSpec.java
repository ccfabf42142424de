/* The canvas size a renderer draws at, filled by the renderer. */
package com.dalveren.sz.mediasdk.base;

import androidx.annotation.Keep;

@Keep
public class SSZMediaOutputSpec {
    public int width;
    public int height;
}
