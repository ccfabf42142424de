package com.dalveren.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dalveren.app.application.ShopeeApplication;

/**
 * Copies text to the system clipboard.
 */
public final class ClipboardHelper {

    private ClipboardHelper() {
    }

    public static void copy(String label, String text) {
        ClipboardManager clipboard =
                (ClipboardManager) ShopeeApplication.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
