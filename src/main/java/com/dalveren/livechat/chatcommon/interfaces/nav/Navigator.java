package com.dalveren.livechat.chatcommon.interfaces.nav;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

/**
 * Opens a live chat NavigationPath; the host registers its implementation with ServiceRouter.
 */
public interface Navigator {
    void navigate(Activity activity, NavigationPath path, @Nullable JsonObject params);
}
