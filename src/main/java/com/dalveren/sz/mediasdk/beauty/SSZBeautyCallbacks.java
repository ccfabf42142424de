package com.dalveren.sz.mediasdk.beauty;

/**
 * Listeners of the beauty panel's list.
 */
public final class SSZBeautyCallbacks {
    private SSZBeautyCallbacks() {
    }

    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    public interface OnItemSelectListener {
        /** selectedPosition is Integer.MIN_VALUE when the click cleared the selection. */
        void onItemSelected(int scale, int value, int defaultScale, int selectedPosition);

        void onSelectedPositionChanged(int selectedPosition);

        boolean isItemSelectable(int position);
    }
}
