/*
 * Builds an EmailSettingView that inflates the email settings layout once and wires it. The
 * constructor registers the object on its private notifier; build calls onFinishInflate, which
 * inflates the layout and fires the notifier. onViewChanged binds emailView, sends setup and
 * change clicks to the base class methods, and sets the entry's first visibility.
 */
package com.dalveren.app.ui.setting;

import android.content.Context;
import android.view.View;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmailSettingViewInflated extends EmailSettingView implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Stops a second onFinishInflate call from inflating the layout again.
     */
    public boolean initialized = false;

    public EmailSettingViewInflated(Context context) {
        super(context);
        injectDependencies();
    }

    public static EmailSettingView build(Context context) {
        EmailSettingViewInflated instance = new EmailSettingViewInflated(context);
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
            inflate(getContext(), R.layout.view_email_settings, this);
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
        // Each clickable view is wired only if found, so a missing id leaves that view without a
        // handler.
        emailView = ((RobotoTextView) hasViews.internalFindViewById(R.id.email_change)); {
            View view = hasViews.internalFindViewById(R.id.setup_email);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EmailSettingViewInflated.this.setUpEmail();
                    }

                });
            }
            if (emailView!= null) {
                emailView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EmailSettingViewInflated.this.emailChangeClick();
                    }

                });
            }
        }
        // This works because the base constructor has already injected userInfo before build
        // triggers binding.
        refreshEmailVisibility();
    }

}
