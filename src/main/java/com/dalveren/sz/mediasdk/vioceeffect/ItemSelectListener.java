/*
 * Told which voice effect the user picked in the bottom pop window.
 */
package com.dalveren.sz.mediasdk.vioceeffect;

public interface ItemSelectListener {
    void onItemSelected(SSZMediaBottomPopWindowEntity entity, int position);
}
