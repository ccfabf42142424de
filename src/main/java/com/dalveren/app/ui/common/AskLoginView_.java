/*
 * Builds the login prompt box on top of ActionBoxEmptyStateView. The first onFinishInflate fills
 * this view from the ask_login_view layout, then a notifier callback binds the text, icon and
 * button fields and routes button clicks to onLoginClicked. The constructor must run init_ so that
 * onViewChanged is registered before onFinishInflate fires the notifier.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AskLoginView_ extends ActionBoxEmptyStateView implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so the layout is inflated and the views are bound only
     * once, even if onFinishInflate is called again.
     */
    public boolean isInflated_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AskLoginView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.isInflated_) {
            this.isInflated_ = true;
            FrameLayout.inflate(getContext(), LayoutIds.ask_login_view, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Makes this view's own notifier current just long enough to register this as its
        // listener, then puts the previous notifier back so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.textView = (TextView) hasViews.internalFindViewById(ViewIds.text);
        this.iconView = (ImageView) hasViews.internalFindViewById(ViewIds.icon);
        this.button = (Button) hasViews.internalFindViewById(ViewIds.button);
        // The button lookup returns null when the inflated layout has no view with that id, so the
        // click listener is attached only when the button exists.
        if (this.button != null) {
            this.button.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    AskLoginView_.this.onLoginClicked();
                }
            });
        }
    }
}
