package com.dalveren.spmgaar;

import androidx.annotation.Keep;

/**
 * Receives the native engine's log lines.
 */
@Keep
public interface SPMGLogCallback {
    void onLog(int level, String message);
}
