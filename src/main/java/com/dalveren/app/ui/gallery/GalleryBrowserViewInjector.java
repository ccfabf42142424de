/*
 * Static setters that assign each of GalleryBrowserView's five injected fields directly, one
 * method per field. They rely on sharing the view's package, because those fields are
 * package-private.
 */
package com.dalveren.app.ui.gallery;

import android.app.Activity;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ViewLifecycleObserver;

public final class GalleryBrowserViewInjector {
    public static void injectActivity(GalleryBrowserView view, Activity activity) {
        view.activity = activity;
    }

    public static void injectPresenter(GalleryBrowserView view, GalleryAlbumPresenter presenter) {
        view.presenter = presenter;
    }

    public static void injectProgressView(GalleryBrowserView view, LoadingOverlay progressView) {
        view.progressView = progressView;
    }

    public static void injectHelper(GalleryBrowserView view, ViewLifecycleObserver lifecycleHelper) {
        view.lifecycleHelper = lifecycleHelper;
    }

    public static void injectUserInfo(GalleryBrowserView view, UserInfo userInfo) {
        view.userInfo = userInfo;
    }
}
