/*
 * Configures Glide's WebP integration drawable through jOOR reflection. The class is looked up by
 * name, so there is no compile-time reference to it. Drawables of any other class are left alone,
 * and reflection failures, such as a missing class or method, are only logged.
 */
package com.dalveren.sz.imageloader.strategy.impl.glide;

import android.graphics.drawable.Drawable;

import com.dalveren.sz.imageloader.listener.LoadListener;

import org.joor.Reflect;
import org.joor.ReflectException;

import timber.log.Timber;

public class WebpDrawableHelper {

    private static final String WEB_CLASS_NAME = "com.bumptech.glide.integration.webp.decoder.WebpDrawable";

    public static void setLoopCount(final Drawable drawable, final int count) {
        try {
            Class clz = Reflect.onClass(WEB_CLASS_NAME).get();
            if (clz.isInstance(drawable)) {
                Reflect.on(drawable).call("setLoopCount", count).get();
            }
        } catch (ReflectException e) {
            Timber.e(e);
        }
    }

    public static void registerPlayEndListener(final Drawable drawable, final LoadListener listener) {
        try {
            Class clz = Reflect.onClass(WEB_CLASS_NAME).get();
            if (clz.isInstance(drawable)) {
                // The Runnable calls listener.onPlayEnd each time the drawable runs it.
                Reflect.on(drawable).call("setWebpPlayEndAction", (Runnable) listener::onPlayEnd).get();
            }
        } catch (ReflectException e) {
            Timber.e(e);
        }
    }

}
