package com.dalveren.okretrofit;

import android.util.Log;

final class Utils {
    private Utils() {
    }

    static void logError(Throwable e) {
        Log.e("OkRetrofit", "building request failed", e);
    }
}
