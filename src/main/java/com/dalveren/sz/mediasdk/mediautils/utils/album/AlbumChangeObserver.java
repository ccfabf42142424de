/*
 * Watches the device's photo and video store: while started, every change there is passed on to
 * the listeners (onAlbumUpdated, on the main thread), so album screens can reload.
 */
package com.dalveren.sz.mediasdk.mediautils.utils.album;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.dalveren.sz.mediasdk.mediautils.base.AppContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AlbumChangeObserver {

    public interface Listener {
        void onAlbumUpdated();
    }

    private static final AlbumChangeObserver INSTANCE = new AlbumChangeObserver();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            for (Listener listener : listeners) {
                listener.onAlbumUpdated();
            }
        }
    };
    /** How many users started the observer; it is registered while this is above 0. */
    private int startCount;

    private AlbumChangeObserver() {
    }

    public static AlbumChangeObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (startCount++ == 0) {
            AppContext.getContext().getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
            AppContext.getContext().getContentResolver().registerContentObserver(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer);
        }
    }

    public synchronized void stop() {
        if (startCount > 0 && --startCount == 0) {
            AppContext.getContext().getContentResolver().unregisterContentObserver(observer);
        }
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
