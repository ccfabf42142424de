package com.dalveren.app.ui.gallery.instagram;

import android.app.Activity;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.social.instagram.InstagramClient;

/**
 * Sets InstagramGalleryView's injected fields.
 */
public final class InstagramGalleryViewInjector {

    private InstagramGalleryViewInjector() {
    }

    public static void injectViewLifecycleObserver(InstagramGalleryView view, ViewLifecycleObserver observer) {
        view.viewLifecycleObserver = observer;
    }

    public static void injectActivity(InstagramGalleryView view, Activity activity) {
        view.activity = activity;
    }

    public static void injectPresenter(InstagramGalleryView view, InstagramGalleryPresenter presenter) {
        view.presenter = presenter;
    }

    public static void injectActionBar(InstagramGalleryView view, ActionBar actionBar) {
        view.actionBar = actionBar;
    }

    public static void injectProgress(InstagramGalleryView view, LoadingOverlay progress) {
        view.progress = progress;
    }

    public static void injectUser(InstagramGalleryView view, UserInfo user) {
        view.user = user;
    }

    public static void injectInstagramClient(InstagramGalleryView view, InstagramClient instagramClient) {
        view.instagramClient = instagramClient;
    }
}
