/*
 * Search bar view inflated from XML. It follows the same notifier pattern as the action bar: the
 * constructor registers this object as its own listener. When the framework calls onFinishInflate,
 * the search_view layout is added once. onViewChanged then binds the button, the text field and
 * the progress bar. It also wires the button to onSearchButtonClick and runs afterViews last.
 */
package com.dalveren.app.ui.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchView_ extends ActionBarView implements HasViews, OnViewChangedListener {

    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.search_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void inflate_() {
        // Swapping the notifier in and back out confines the registration to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchButton = (ImageButton) hasViews.internalFindViewById(ViewIds.search_button);
        searchField = (EditText) hasViews.internalFindViewById(ViewIds.search_field);
        progressBar = (ProgressBar) hasViews.internalFindViewById(ViewIds.progress_bar);
        // The click handler is attached only if the layout has a search button. A missing one
        // leaves the field null and skips wiring.
        if (searchButton != null) {
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchView_.this.onSearchButtonClick();
                }
            });
        }
        // Runs after every field is bound and the click listener is set.
        afterViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
