/*
 * Builds a FilePreviewView for a URI without inflating any layout. The first onFinishInflate
 * notifies this view's notifier, and onViewChanged then calls loadContent.
 */
package com.dalveren.app.ui.filepreview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The only constructor takes an extra uri argument, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class FilePreviewView_ extends FilePreviewView
        implements HasViews, OnViewChangedListener {

    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public FilePreviewView_(Context context, String uri) {
        super(context, uri);
        init_();
    }

    /**
     * Calling onFinishInflate here starts the content load immediately after construction.
     */
    public static FilePreviewView build(Context context, String uri) {
        FilePreviewView_ instance = new FilePreviewView_(context, uri);
        instance.onFinishInflate();
        return instance;
    }

    public final void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The listener is added to this view's own notifier, which is current only during
        // registration.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The guard limits the notification, and so loadContent, to one call through this path.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once the view is bound; the URI passed to the constructor has already gone to the
        // superclass.
        loadContent();
    }
}
