package com.dalveren.offlinepackage;

import com.dalveren.offlinepackage.bean.OfflineResult;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Result of an offline package call: onResult when the server answered, onFailure when the
 * request failed (code -1) or the server sent an error status.
 */
public interface OfflinePackageCallback {

    void onResult(Request request, Response response, OfflineResult result);

    void onFailure(Request request, int code, String message);
}
