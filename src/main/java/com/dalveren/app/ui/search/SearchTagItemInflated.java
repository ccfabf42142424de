/*
 * Builds a SearchTagItem that inflates its own layout and binds textView and crossIcon. The
 * constructor registers the object on its private notifier; build then calls onFinishInflate,
 * which inflates the layout into the item once and fires the notifier, whose callback looks up
 * both child views by id.
 */
package com.dalveren.app.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchTagItemInflated extends SearchTagItem implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Keeps a second onFinishInflate call from inflating the layout again.
     */
    public boolean initialized = false;

    public SearchTagItemInflated(Context context) {
        super(context);
        injectDependencies();
    }

    public static SearchTagItem build(Context context) {
        SearchTagItemInflated instance = new SearchTagItemInflated(context);
        instance.onFinishInflate();
        return instance;
    }

    public final void injectDependencies() {
        // The private notifier is made current only long enough to register this object, then the
        // previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_search_tag_item, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation; both ids must exist in the tag item layout or the fields stay
        // null.
        textView = ((TextView) hasViews.internalFindViewById(R.id.tag_text));
        crossIcon = ((ImageView) hasViews.internalFindViewById(R.id.tag_cross));
    }

}
