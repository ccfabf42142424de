/*
 * Builds a SearchTagLayout that inflates its own layout and binds its child views. The constructor
 * registers the object on its private notifier; build calls onFinishInflate, which inflates the
 * layout once and fires the notifier. onViewChanged then assigns the five view fields, routes
 * touches on the tag scroll to the gesture handler, and calls reset.
 */
package com.dalveren.app.ui.search;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveren.app.R;
import com.dalveren.app.ui.common.TintedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchTagLayoutInflated extends SearchTagLayout implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Stops a second onFinishInflate call from inflating the layout again.
     */
    public boolean initialized = false;

    public SearchTagLayoutInflated(Context context) {
        super(context);
        injectDependencies();
    }

    public static SearchTagLayout build(Context context) {
        SearchTagLayoutInflated instance = new SearchTagLayoutInflated(context);
        instance.onFinishInflate();
        return instance;
    }

    public final void injectDependencies() {
        // The private notifier is current only while this object registers, then the previous one
        // is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_search_tag, this);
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
        iconView = ((TintedImageView) hasViews.internalFindViewById(R.id.search_icon));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.search_title));
        tagContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.tag_container));
        tagScroll = ((HorizontalScrollView) hasViews.internalFindViewById(R.id.tag_scroll));
        backgroundView = hasViews.internalFindViewById(R.id.search_background);
        // The touch hook is attached only if the layout has the scroll view; without it, tag row
        // taps would not reach the gesture handler.
        if (tagScroll != null) {
            tagScroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return SearchTagLayoutInflated.this.handleTouch(view, motionEvent);
                }

            });
        }
        // reset runs last so every field is already bound when it runs.
        reset();
    }

}
