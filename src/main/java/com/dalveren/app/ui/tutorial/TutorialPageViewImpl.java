/*
 * Concrete page view. init_ registers this as a view-changed listener on its own notifier. build
 * then calls onFinishInflate, which inflates the page layout once and fires onViewChanged. That
 * binds the image and action button, wires a click on the button to logout, and calls setupButton
 * so the button starts hidden.
 */
package com.dalveren.app.ui.tutorial;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TutorialPageViewImpl extends TutorialPageView
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation and rebinding if onFinishInflate runs again.
     */
    public boolean isInflated_ = false;

    public final OnViewChangedNotifier androidAnnotationsViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public TutorialPageViewImpl(Context context) {
        super(context);
        init_();
    }

    /**
     * Callers such as the pager adapter get a fully bound page only through build, since the
     * constructor does not inflate.
     */
    public static TutorialPageView build(Context context) {
        TutorialPageViewImpl instance = new TutorialPageViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(androidAnnotationsViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!isInflated_) {
            isInflated_ = true;
            inflate(getContext(), LayoutIds.view_tutorial_page, this);
            androidAnnotationsViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bannerImage = (ImageView) hasViews.internalFindViewById(ViewIds.tutorial_image);
        actionButton = (Button) hasViews.internalFindViewById(ViewIds.action_button);

        // A missing button simply gets no click handler.
        if (actionButton != null) {
            actionButton.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            TutorialPageViewImpl.this.logout();
                        }
                    });
        }
        // setupButton relies on actionButton having been bound just above.
        setupButton();
    }
}
