package com.dalveren.react.sdk.packagemanager.update;

/**
 * Told which version of a bundle has been put to use.
 */
public interface IBundleApplyListener {

    default void onBundleApply(String app, int version) {
        BundleApplyListenerDefaults.$default$onBundleApply(this, app, version);
    }
}
