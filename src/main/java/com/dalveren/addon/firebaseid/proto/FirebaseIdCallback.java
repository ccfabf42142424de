package com.dalveren.addon.firebaseid.proto;

import com.dalveren.addon.common.ApiResponse;

/**
 * Receives the outcome of a Firebase instance id fetch.
 */
public interface FirebaseIdCallback {
    void onResult(ApiResponse<FirebaseInstanceIdResponse> result);
}
