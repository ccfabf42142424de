package com.dalveren.addon.zenbedex;

import android.content.Context;

import com.dalveren.addon.zenbedex.proto.ZenbedexCallback;

/**
 * Produces the device blackbox string; the result arrives through the callback.
 */
public interface ZenbedexProvider {
    void getBlackbox(Context context, ZenbedexCallback callback);
}
