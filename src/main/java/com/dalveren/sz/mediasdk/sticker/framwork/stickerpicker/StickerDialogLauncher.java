/*
 * Holds the controller and cached icon lists used to open the sticker picker; show gets the
 * StickerManager from the controller and passes this object to StickerPickDialog.showDialog, which
 * reads icons and defaultIcons and later writes fetched icons back into icons.
 */
package com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker;

import androidx.fragment.app.FragmentManager;

import com.dalveren.sz.mediasdk.sticker.StickerManager;
import com.dalveren.sz.mediasdk.sticker.framwork.StickerController;

import java.util.List;

public class StickerDialogLauncher implements StickerDialogShower {

    public final StickerController stickerManager;
    /**
     * Filled in by StickerPickDialog after it fetches, so the next show starts from these icons.
     */
    public List<StickerIcon> icons;

    /**
     * Passed through to the dialog; it is never set in this class.
     */
    public boolean listMode;

    public StickerDialogLauncher(StickerIconSource stickerIconSource, StickerController stickerManager) {
        this.stickerManager = stickerManager;
    }

    @Override
    public void show(FragmentManager fragmentManager, final StickerPickDialog.OnStickerPickListener listener) {
        final StickerManager stickerManager = this.stickerManager.getStickerManager();
        StickerPickDialog.showDialog(fragmentManager, stickerManager, this, listMode, listener);
    }

    public List<StickerIcon> getDefaultIcons() {
        return defaultIcons;
    }

    /**
     * No code here assigns it; the dialog receives whatever value it holds.
     */
    public List<StickerIcon> defaultIcons;

    public List<StickerIcon> getIcons() {
        return icons;
    }
}
