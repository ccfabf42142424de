package com.dalveren.react.sdk.packagemanager.update;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes each applied bundle version on to the registered listeners.
 */
public enum BundleApplyNotifier {
    INSTANCE;

    private final CopyOnWriteArraySet<IBundleApplyListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(IBundleApplyListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeListener(IBundleApplyListener listener) {
        listeners.remove(listener);
    }

    public void notifyBundleApply(String app, int version) {
        for (IBundleApplyListener listener : listeners) {
            listener.onBundleApply(app, version);
        }
    }
}
