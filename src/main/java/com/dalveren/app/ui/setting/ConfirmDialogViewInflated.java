/*
 * Builds a ConfirmDialogView that inflates the confirm dialog layout once and wires it. The
 * constructor registers the object on its private notifier; build calls onFinishInflate, which
 * inflates the layout and fires the notifier, and onViewChanged binds messageView and sends the
 * two button clicks to onPositiveClicked and onNegativeClicked.
 */
package com.dalveren.app.ui.setting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalveren.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmDialogViewInflated extends ConfirmDialogView implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Stops a second onFinishInflate call from inflating the layout again.
     */
    public boolean initialized = false;

    public ConfirmDialogViewInflated(Context context) {
        super(context);
        injectDependencies();
    }

    public static ConfirmDialogView build(Context context) {
        ConfirmDialogViewInflated instance = new ConfirmDialogViewInflated(context);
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
            inflate(getContext(), R.layout.view_confirm_dialog, this);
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
        // Each button is looked up and wired only if it is present, so a layout without one of
        // them simply has no handler for it.
        messageView = ((TextView) hasViews.internalFindViewById(R.id.message)); {
            View view = hasViews.internalFindViewById(R.id.positive_button);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ConfirmDialogViewInflated.this.onPositiveClicked();
                    }

                });
            }
            view = hasViews.internalFindViewById(R.id.negative_button);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ConfirmDialogViewInflated.this.onNegativeClicked();
                    }

                });
            }
        }
    }

}
