/*
 * Static setters that write each collaborator into the matching FilePreviewView field, for use by
 * the component that injects the view.
 */
package com.dalveren.app.ui.filepreview;

import android.app.Activity;

import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ViewLifecycleObserver;

public final class FilePreviewViewInjector {

    public static void injectActivity(FilePreviewView instance, Activity value) {
        instance.activity = value;
    }

    public static void injectActionBar(FilePreviewView instance, ActionBar value) {
        instance.actionBar = value;
    }

    public static void injectPresenter(FilePreviewView instance, FilePreviewPresenter value) {
        instance.presenter = value;
    }

    /**
     * The method name differs from the field: this sets scope.
     */
    public static void injectUtils(FilePreviewView instance, ViewLifecycleObserver value) {
        instance.scope = value;
    }

    /**
     * This sets progressIndicator.
     */
    public static void injectUiHelper(FilePreviewView instance, LoadingOverlay value) {
        instance.progressIndicator = value;
    }
}
