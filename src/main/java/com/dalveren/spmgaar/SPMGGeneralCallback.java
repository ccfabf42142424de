package com.dalveren.spmgaar;

import androidx.annotation.Keep;

/**
 * Receives general events from the native engine.
 */
@Keep
public interface SPMGGeneralCallback {
    void onCallback(int type, String message);
}
