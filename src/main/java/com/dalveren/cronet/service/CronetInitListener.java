/*
 * Callback taking an Android Context, declared for refreshing configuration.
 */
package com.dalveren.cronet.service;

import android.content.Context;

public interface CronetInitListener {
    void onRefreshConfig(Context context);
}
