/*
 * Generated subclass that supplies the item row's layout, colours and child views. The constructor
 * loads the enabled and disabled text colours and registers this view on its own notifier.
 * onFinishInflate inflates the row layout once and fires that notifier, which calls onViewChanged.
 * onViewChanged binds the three children, hooks the checkbox and calls refreshState, so the
 * attribute values read by the parent constructor reach the views.
 */
package com.dalveren.app.ui.setting.notification2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiResIds;
import com.ixbevo.merchant.biz_notification.NotiViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationItemView2_ extends NotificationItemView
        implements HasViews, OnViewChangedListener {

    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public NotificationItemView2_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public final void init_() {
        // Registration goes to whichever notifier is current, so this view's notifier is swapped
        // in around the call and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        enabledTextColor = ContextCompat.getColor(getContext(), NotiResIds.textEnabledColor);
        disabledTextColor = ContextCompat.getColor(getContext(), NotiResIds.textDisabledColor);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The guard keeps the layout from being inflated, and children added, a second time if the
        // framework calls this again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.itemLayoutId, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these can be null if the inflated layout lacks that id; only the checkbox is
        // null-checked here.
        textView = hasViews.internalFindViewById(NotiViewIds.textViewId);
        checkbox = hasViews.internalFindViewById(NotiViewIds.checkboxId);
        divider = hasViews.internalFindViewById(NotiViewIds.dividerId);
        if (checkbox != null) {
            // Any checked-state change, from a tap, toggle() or setChecked, calls
            // notifyClickListener, so the row listener also fires on programmatic changes.
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notifyClickListener();
                }
            });
        }
        refreshState();
    }

}
