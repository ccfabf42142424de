/*
 * Contract for opening the sticker picker with a pick callback.
 */
package com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker;

import androidx.fragment.app.FragmentManager;

public interface StickerDialogShower {
    void show(FragmentManager supportFragmentManager, StickerPickDialog.OnStickerPickListener listener);
}
