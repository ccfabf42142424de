/*
 * Inflates the action item layout into the row and binds its child views into the parent class's
 * public fields. The constructor registers this view as a listener on its own notifier.
 * onFinishInflate then inflates once and notifies, which runs onViewChanged to look up the title,
 * content, time and dot views. Rows built in code should come from create, since the constructor
 * alone leaves every view field null.
 */
package com.dalveren.app.ui.actionbox2.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionItemView_ extends ActionItemView implements HasViews, OnViewChangedListener {

    public boolean alreadyInflated = false;
    public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public ActionItemView_ (Context context) {
        super(context);
        init();
    }

    public static ActionItemView create(Context context) {
        ActionItemView_ instance = new ActionItemView_ (context);
        // A view built in code gets no onFinishInflate from an inflater, so create makes the call
        // itself; without it the child view fields stay null.
        instance.onFinishInflate();
        return instance;
    }

    public final void init() {
        // Register with this view's notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (RobotoTextView) hasViews.internalFindViewById(ViewIds.actionTitle);
        contentView = (RobotoTextView) hasViews.internalFindViewById(ViewIds.actionContent);
        timeView = (RobotoTextView) hasViews.internalFindViewById(ViewIds.actionTime);
        unreadDot = hasViews.internalFindViewById(ViewIds.divider);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a repeated call from inflating the layout a second time and rebinding the
        // fields to the duplicate children.
        if (!alreadyInflated) {
            alreadyInflated = true;
            // Passing this as the root attaches the inflated children directly to this
            // LinearLayout.
            LinearLayout.inflate(getContext(), LayoutIds.actionItemView, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
