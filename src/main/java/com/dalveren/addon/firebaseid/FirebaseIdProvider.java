package com.dalveren.addon.firebaseid;

import com.dalveren.addon.firebaseid.proto.FirebaseIdCallback;

/**
 * Fetches the Firebase instance id; the result, success or failure, goes to the callback.
 */
public interface FirebaseIdProvider {
    void getInstanceId(FirebaseIdCallback callback);
}
