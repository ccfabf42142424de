/*
 * Concrete selector that wires views to the base class's logic. The constructor lets the base
 * class inject dependencies, then init_ registers this as a view-changed listener and loads the
 * two text colors. build calls onFinishInflate, which inflates the layout once and fires
 * onViewChanged. That binds the container, confirm button and banner, hooks confirm to
 * applyLanguageChange, and starts loadBanner. Create instances through build, because the
 * constructor alone binds no views.
 */
package com.dalveren.app.ui.tutorial;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dalveren.app.ColorRes;
import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LanguageSelectorViewImpl extends LanguageSelectorView
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated and views bound only once, even if onFinishInflate is called
     * again.
     */
    public boolean isInflated_ = false;

    public final OnViewChangedNotifier androidAnnotationsViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public LanguageSelectorViewImpl(Context context) {
        super(context);
        init_();
    }

    public static LanguageSelectorView build(Context context) {
        LanguageSelectorViewImpl instance = new LanguageSelectorViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public final void init_() {
        // The instance's own notifier is swapped in so that registration below lands on it, and
        // the previous one is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(androidAnnotationsViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        resources_.getDimensionPixelSize(DimenIds.language_selector_spacing);
        // The colors must be ready before onViewChanged, since loadBanner leads to selectLanguage,
        // which applies them.
        this.selectedTextColor = ContextCompat.getColor(getContext(), ColorRes.language_selected_text);

        this.unselectedTextColor = ContextCompat.getColor(getContext(), ColorRes.language_unselected_text);

        OnViewChangedNotifier
                .replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!isInflated_) {
            isInflated_ = true;
            inflate(getContext(), LayoutIds.view_language_selector, this);
            // Calls onViewChanged on this instance, which was registered in init_.
            androidAnnotationsViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        languageContainer = (LinearLayout) hasViews.internalFindViewById(ViewIds.language_container);
        confirmButton = (Button) hasViews.internalFindViewById(ViewIds.confirm_button);
        bannerImage = (ImageView) hasViews.internalFindViewById(ViewIds.banner_image);

        // If the layout lacks the confirm button, no click handler is attached.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            LanguageSelectorViewImpl.this.applyLanguageChange();
                        }
                    });
        }
        loadBanner();
    }
}
