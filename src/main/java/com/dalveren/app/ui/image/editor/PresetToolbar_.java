/*
 * Attaches a PresetToolbarBase to the AndroidAnnotations view-change mechanism. The constructor
 * registers this view on its own notifier. The first onFinishInflate inflates the preset toolbar
 * layout into this view and fires the notifier. The callback then assigns the toolbar container
 * and calls populateButtons, so buttons are added only once that container exists.
 */
package com.dalveren.app.ui.image.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalveren.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PresetToolbar_
    extends PresetToolbarBase
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time if onFinishInflate runs again.
     */
    public boolean viewInflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PresetToolbar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public final void init() {
        // Registration goes to the current notifier, so this view's own notifier is installed only
        // for that call and the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.image_editor_preset_toolbar, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The id lookup succeeds only after inflation, which onFinishInflate performs before
        // notifying.
        toolbar = (LinearLayout) hasViews.internalFindViewById(R.id.button_container);
        populateButtons();
    }

}
