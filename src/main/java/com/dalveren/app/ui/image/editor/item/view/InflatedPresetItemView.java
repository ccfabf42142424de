/*
 * Builds a PresetItemView whose children come from the preset_item_view layout, using the
 * AndroidAnnotations view-notifier pattern. The constructor registers the view as a listener on
 * its own notifier. create() then forces onFinishInflate, which inflates the layout once and
 * notifies that listener, so onViewChanged can fill icon and label. Only instances made through
 * create() have those fields set before setText, setIconBitmap or setEnabled are called.
 */
package com.dalveren.app.ui.image.editor.item.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatedPresetItemView extends PresetItemView implements HasViews, OnViewChangedListener {

    public boolean alreadyInflated = false;

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public InflatedPresetItemView(Context context) {
        super(context);
        init();
    }

    public static PresetItemView create(Context context) {
        InflatedPresetItemView instance = new InflatedPresetItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    // Registers this view as listener on its own notifier, then restores the previous one.
    public final void init() {
        // The static registration goes to whichever notifier is current, so this view's notifier
        // must be installed first. Restoring the returned one afterwards keeps any outer notifier
        // current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag prevents a second inflation, and a second set of children, if onFinishInflate
        // is called again.
        if(!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), LayoutIds.preset_item_view, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = (ImageView) hasViews.internalFindViewById(ViewIds.item_icon);
        // Both lookups search this view's own subtree, so the ids must exist in preset_item_view.
        label = (TextView) hasViews.internalFindViewById(ViewIds.item_text);
    }
}
