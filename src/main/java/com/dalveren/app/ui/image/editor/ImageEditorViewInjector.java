package com.dalveren.app.ui.image.editor;

import android.app.Activity;

import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.common.LoadingOverlay;

/**
 * Sets ImageEditorView's injected fields.
 */
public final class ImageEditorViewInjector {

    private ImageEditorViewInjector() {
    }

    public static void injectActivity(ImageEditorView view, Activity activity) {
        view.activity = activity;
    }

    public static void injectProgress(ImageEditorView view, LoadingOverlay progress) {
        view.loader = progress;
    }

    public static void injectBiTrackerV3(ImageEditorView view, PageTracker tracker) {
        view.tracker = tracker;
    }
}
