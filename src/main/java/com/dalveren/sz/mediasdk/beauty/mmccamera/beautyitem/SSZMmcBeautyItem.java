package com.dalveren.sz.mediasdk.beauty.mmccamera.beautyitem;

/**
 * One item of the MMC beauty list: its beauty type (1 smooth ... 14 white teeth), whether it can
 * stay selected, whether it is enabled, and whether another item's change affects it (marked by
 * the adapter from the engine's related types). What a click or an unselect does is up to the
 * item kind.
 */
public abstract class SSZMmcBeautyItem {
    private final int beautyType;
    private final boolean selectable;
    public boolean isEnable = true;
    private boolean affected;

    protected SSZMmcBeautyItem(int beautyType, boolean selectable) {
        this.beautyType = beautyType;
        this.selectable = selectable;
    }

    public int getBeautyType() {
        return beautyType;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isAffected() {
        return affected;
    }

    public void markAffected() {
        affected = true;
    }

    public void clearAffected() {
        affected = false;
    }

    public abstract void onItemClick();

    public abstract void onUnselect();
}
