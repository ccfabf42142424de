/*
 * Builds a FilterItemView whose children come from the filter_item_view layout, using the
 * AndroidAnnotations view-notifier pattern. The constructor registers the view as a listener on
 * its own notifier. create() then forces onFinishInflate, which inflates the layout once and
 * notifies that listener, so onViewChanged can look up the icon and call reset(). Use create()
 * rather than the bare constructor, because only that path fills icon before setData needs it.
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

public final class InflatedFilterItemView extends FilterItemView implements HasViews, OnViewChangedListener {

    public boolean alreadyInflated = false;

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public InflatedFilterItemView(Context context) {
        super(context);
        init();
    }

    public static FilterItemView create(Context context) {
        InflatedFilterItemView instance = new InflatedFilterItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    // Registers this view as listener on its own notifier, then restores the previous one.
    public final void init() {
        // The static registration goes to whichever notifier is current, so this view's own
        // notifier has to be swapped in first. Putting the returned one back leaves an enclosing
        // notifier current for whoever set it.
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
        // The flag limits inflation to a single pass even if onFinishInflate runs more than once,
        // so the layout's children are never added twice.
        if(!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), LayoutIds.filter_item_view, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = (ImageView) hasViews.internalFindViewById(ViewIds.item_icon);
        TextView label = (TextView) hasViews.internalFindViewById(ViewIds.item_text);
        // reset runs only after icon has been assigned, so a subclass override can already use it.
        reset();
    }
}
