package com.dalveren.sz.mediasdk.sticker;

import com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker.StickerIconSource;

import java.util.concurrent.Executor;

/**
 * What the sticker pick dialog asks of the host that owns the sticker icons: the icons themselves,
 * the executor to fetch them on, and the dialog's state changes.
 */
public interface StickerManager extends StickerIconSource {

    Executor getExecutor();

    void onDialogDismissed();

    void onRefreshClicked();

    void onIconsShown();

    void onIconsEmpty();

    /** Called once per position with the icon's image id when its grid item is bound. */
    void onIconBound(String imageId, int position);
}
