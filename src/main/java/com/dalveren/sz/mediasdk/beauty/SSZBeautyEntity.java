package com.dalveren.sz.mediasdk.beauty;

/**
 * One beauty option of the beauty panel: its label and icon, its type, and its strength (scale)
 * with the strength it is reset to.
 */
public class SSZBeautyEntity {
    public String name;
    public int iconRes;
    public int type;
    public int scale;
    public int defaultScale;
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
