/*
 * Carries out a NavigateRequest with a given Context; the request must not be null.
 */
package com.dalveren.sz.livechat.addon.navigate;

import android.content.Context;

import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateRequest;

import org.jetbrains.annotations.NotNull;

public interface NavigateHandler {
    void navigate(Context activity, @NotNull NavigateRequest navigate);
}
