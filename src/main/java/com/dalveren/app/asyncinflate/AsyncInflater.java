/*
 * Inflates a layout by first reusing a view parked in the cache under the same layout id, and
 * falls back to LayoutInflater only on a miss. A cached view whose context is a WeakContextWrapper
 * is pointed at the caller's context before it is handed out. attachView gives both paths the same
 * return rule: the parent when attaching to root, otherwise the view itself. One shared instance
 * lives in InstanceHolder.
 */
package com.dalveren.app.asyncinflate;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.app.application.ShopeeApplication;

public class AsyncInflater {
    /**
     * Keyed by layout id; recycleView fills it and inflate drains it.
     */
    public final ViewCache cache = new ViewPool();

    public static class InstanceHolder {
        public static AsyncInflater instance = new AsyncInflater();
    }

    public static AsyncInflater getInstance() {
        return InstanceHolder.instance;
    }

    public void recycleView(int layoutId, View view) {
        this.cache.recycle(layoutId, view);
    }

    public final View attachView(ViewGroup parent, boolean attachToRoot, View targetView, ViewGroup.LayoutParams params) {
        if (parent != null) {
            if (attachToRoot) {
                parent.addView(targetView, params);
                return parent;
            }
            targetView.setLayoutParams(params);
        }
        return targetView;
    }

    public View inflate(Context context, int id, ViewGroup parent, boolean attachToRoot, ViewGroup.LayoutParams params) {
        View view = this.cache.acquire(id);
        if (view == null) {
            if (context == null) {
                return null;
            }
            // On a miss with attachToRoot true and a parent, the inflater has already added the
            // view and returns the root, so attachView is skipped to avoid adding the view twice.
            View view2 = LayoutInflater.from(context).inflate(id, parent, attachToRoot);
            if (attachToRoot) {
                return view2;
            }
            return attachView(parent, attachToRoot, view2, params);
        } else if (!(view.getContext() instanceof WeakContextWrapper)) {
            return attachView(parent, attachToRoot, view, params);
        } else {
            // Point the cached view's context at the caller's context
            ((WeakContextWrapper) view.getContext()).setContext(context);
            return attachView(parent, attachToRoot, view, params);
        }
    }

    public boolean isAsyncInflateEnabled() {
        if (isSamsungDevice()) {
            return false;
        }
        return ShopeeApplication.get().getComponent().settingConfigStore().isAsyncInflate();
    }

    public final boolean isSamsungDevice() {
        return Build.BRAND.toLowerCase().contains("samsung") || Build.BOARD.toLowerCase().contains("samsung");
    }
}
