/*
 * Adds no behavior to MaterialDialog.Builder; constructing one only hands the given Context to the
 * builder's constructor.
 */
package com.dalveren.sz.library.livechat;

import android.content.Context;

import com.dalveren.materialdialogs.MaterialDialog;

public final class LiveChatConfirmDialog extends MaterialDialog.Builder {

    public LiveChatConfirmDialog(Context context) {
        super(context);
    }

}
