/*
 * Callback the app implements to display a toast in the given context.
 */
package com.dalveren.sz.livechat.addon.showtoast;

import android.content.Context;

import com.dalveren.sz.livechat.addon.showtoast.proto.ToastContent;

public interface ShowToastListener {

    void show(Context context, ToastContent toastContent);

}
