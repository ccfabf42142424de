package com.dalveren.sdk.modules.app.firebase;

/**
 * Firebase access the host app hands to the SDK.
 */
public interface FirebaseModule {
}
