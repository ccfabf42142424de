/*
 * Tells the media SDK's listeners when the whole app goes to the background (process stopped) or
 * back to the foreground (process started), from androidx ProcessLifecycleOwner.
 */
package com.dalveren.sz.mediasdk;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public class MediaSDKProcessLifecycleObserver implements DefaultLifecycleObserver {
    private static volatile MediaSDKProcessLifecycleObserver instance;

    private final CopyOnWriteArrayList<AppStateListener> listeners = new CopyOnWriteArrayList<>();

    private MediaSDKProcessLifecycleObserver() {
        // The lifecycle may only be observed from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> ProcessLifecycleOwner.get().getLifecycle().addObserver(this));
    }

    public static MediaSDKProcessLifecycleObserver getInstance() {
        if (instance == null) {
            synchronized (MediaSDKProcessLifecycleObserver.class) {
                if (instance == null) {
                    instance = new MediaSDKProcessLifecycleObserver();
                }
            }
        }
        return instance;
    }

    public void addListener(AppStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        for (AppStateListener listener : listeners) {
            listener.onAppChangeToForeground();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        for (AppStateListener listener : listeners) {
            listener.onAppChangeToBackground();
        }
    }

    public interface AppStateListener {
        void onAppChangeToForeground();

        void onAppChangeToBackground();
    }
}
