/* What one face-effect image process produced: its size, filled by the processor. */
package com.dalveren.sz.mediasdk.base;

import androidx.annotation.Keep;

@Keep
public class SSZMediaMMUImageOutputInfo {
    public int width;
    public int height;
}
