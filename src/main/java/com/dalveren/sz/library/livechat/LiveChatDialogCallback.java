/*
 * Declares two void, no-argument callbacks that an implementer supplies: onPositive and
 * onNegative.
 */
package com.dalveren.sz.library.livechat;

public interface LiveChatDialogCallback {

    void onPositive();

    void onNegative();
}
