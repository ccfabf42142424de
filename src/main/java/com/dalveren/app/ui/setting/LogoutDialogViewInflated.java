/*
 * Builds a LogoutDialogView that inflates the logout dialog layout once. The constructor registers
 * the object on its private notifier; build calls onFinishInflate, which inflates the layout and
 * fires the notifier, and onViewChanged looks up six labels by id and then calls onClose.
 */
package com.dalveren.app.ui.setting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalveren.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LogoutDialogViewInflated extends LogoutDialogView implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Stops a second onFinishInflate call from inflating the layout again.
     */
    public boolean initialized = false;

    public LogoutDialogViewInflated(Context context) {
        super(context);
        injectDependencies();
    }

    public static LogoutDialogView build(Context context) {
        LogoutDialogViewInflated instance = new LogoutDialogViewInflated(context);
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
            inflate(getContext(), R.layout.view_logout_dialog, this);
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
        TextView firstLabel = (TextView) hasViews.internalFindViewById(R.id.label_1);
        TextView secondLabel = (TextView) hasViews.internalFindViewById(R.id.label_2);
        TextView fourthLabel = (TextView) hasViews.internalFindViewById(R.id.label_4);
        TextView thirdLabel = (TextView) hasViews.internalFindViewById(R.id.label_3);
        TextView sixthLabel = (TextView) hasViews.internalFindViewById(R.id.label_6);
        TextView fifthLabel = (TextView) hasViews.internalFindViewById(R.id.label_5);
        // Runs after the lookups, once the layout is in place.
        onClose();
    }

}
