package com.dalveren.app.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.web.protocol.ShareMessage;
import com.dalveren.log.LogUtil;
import com.zalsabex.sdk.helper.AppUtils;

/**
 * The share sheet of a screen. The screen's component (a BottomSheetListener) injects it when it
 * is made.
 */
public class BottomSheetClient {

    private static final String TAG = "BottomSheetClient";

    /** Components that inject a BottomSheetClient. */
    public interface Injector {
        void inject(BottomSheetClient bottomSheetClient);
    }

    /** The screen side of the sheet: injects it. */
    public interface BottomSheetListener {
        void inject(BottomSheetClient bottomSheetClient);
    }

    /** Told how a share ended, as JSON. */
    public interface OnShareCallback {
        void onReport(JsonObject result);
    }

    public BottomSheetClientPresenter presenter;
    public AppUtils appUtils;
    public Tracker tracker;
    public UserInfo userInfo;
    public SettingConfigStore settingConfigStore;
    public ViewLifecycleObserver scope;
    public UiHelper uiHelper;

    private final Context context;

    public BottomSheetClient(Context context, BottomSheetListener listener) {
        this.context = context;
        if (listener != null) {
            listener.inject(this);
        }
    }

    /**
     * Shares the item through the system share sheet; the callback gets {"status": "shown"} or
     * {"status": "failed"}. shareOptions and shareConfig are the configured channels, which the
     * system sheet replaces; ownShop tells whether the item belongs to the user's own shop.
     */
    public void showShareSheet(ShareMessage shareMessage, Object shareOptions, Object shareConfig,
                               boolean ownShop, OnShareCallback callback) {
        JsonObject result = new JsonObject();
        result.addProperty("own_shop", ownShop);
        String text = shareMessage == null ? null : shareMessage.getUrl();
        if (TextUtils.isEmpty(text)) {
            result.addProperty("status", "failed");
            report(callback, result);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (!TextUtils.isEmpty(shareMessage.getTitle())) {
            send.putExtra(Intent.EXTRA_SUBJECT, shareMessage.getTitle());
        }
        Intent chooser = Intent.createChooser(send, shareMessage.getTitle());
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
            result.addProperty("status", "shown");
        } catch (ActivityNotFoundException e) {
            LogUtil.logException(TAG, e);
            result.addProperty("status", "failed");
        }
        report(callback, result);
    }

    private static void report(OnShareCallback callback, JsonObject result) {
        if (callback != null) {
            callback.onReport(result);
        }
    }
}
