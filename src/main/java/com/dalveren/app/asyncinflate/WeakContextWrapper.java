/*
 * Gives a view a context whose lookups follow a swappable, weakly held context. The wrapper's own
 * base is the application context with the async-inflate theme. Application info, main looper,
 * resources, system services and theme are read from the weakly referenced context instead.
 * AsyncInflater.inflate replaces that reference through setContext before a cached view is reused.
 */
package com.dalveren.app.asyncinflate;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.dalveren.app.Styles;

import java.lang.ref.WeakReference;

/**
 * Context for views inflated ahead of time; forwards to a weakly held context that can be swapped when the view is reused.
 */
public class WeakContextWrapper extends ContextThemeWrapper {
    public WeakReference<Context> contextRef;

    public WeakContextWrapper(Context base) {
        // The application context becomes the base, so the context passed in is reachable from
        // here only through the weak reference.
        super(base.getApplicationContext(), Styles.asyncInflateTheme);
        this.contextRef = new WeakReference<>(base);
    }

    public Context getContext() {
        return this.contextRef.get();
    }

    public void setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        // Each override returns null once the referenced context has been collected; it does not
        // fall back to the base.
        Context context = getContext();
        if (context != null) {
            return context.getApplicationInfo();
        }
        return null;
    }

    @Override
    public Looper getMainLooper() {
        Context context = getContext();
        if (context != null) {
            return context.getMainLooper();
        }
        return null;
    }

    @Override
    public Resources getResources() {
        Context context = getContext();
        if (context != null) {
            return context.getResources();
        }
        return null;
    }

    @Override
    public Object getSystemService(String name) {
        Context context = getContext();
        if (context != null) {
            return context.getSystemService(name);
        }
        return null;
    }

    @Override
    public Resources.Theme getTheme() {
        Context context = getContext();
        if (context != null) {
            return context.getTheme();
        }
        return null;
    }
}
