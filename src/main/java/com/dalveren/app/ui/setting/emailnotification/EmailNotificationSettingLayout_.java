package com.dalveren.app.ui.setting.emailnotification;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.setting.cell.SettingCellView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the layout and wires views and click handlers into the fields of
 * EmailNotificationFragment. Create it through build so inflation runs once.
 */
public final class EmailNotificationSettingLayout_ extends EmailNotificationFragment implements HasViews, OnViewChangedListener {
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmailNotificationSettingLayout_(Context context) {
        super(context);
        init_();
    }

    /**
     * The view is built in code, not inflated from XML, so the framework never calls
     * onFinishInflate; it is called by hand here.
     */
    public static EmailNotificationFragment build(Context context) {
        EmailNotificationSettingLayout_ instance = new EmailNotificationSettingLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Installs this instance's notifier only long enough to register itself as a listener, then
     * restores the previous one so other views being set up are unaffected.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Keeps a second call from inflating the layout again and adding duplicate children.
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.email_notification_setting_layout, this);
            // This fires onViewChanged, so the fields are set before super.onFinishInflate runs.
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.headerView = hasViews.internalFindViewById(ViewIds.header_view);
        this.optionOne = (SettingCellView) hasViews.internalFindViewById(ViewIds.option_one);
        this.optionFour = (SettingCellView) hasViews.internalFindViewById(ViewIds.option_four);
        this.optionTwo = (SettingCellView) hasViews.internalFindViewById(ViewIds.option_two);
        this.optionThree = (SettingCellView) hasViews.internalFindViewById(ViewIds.option_three);
        this.optionFive = (SettingCellView) hasViews.internalFindViewById(ViewIds.option_five);
        // A click listener is attached only if its view exists in the inflated layout; a missing
        // id leaves the field null and that option without a handler.
        if (this.optionOne != null) {
            this.optionOne.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailNotificationSettingLayout_.this.onOptionOneClick(view);
                }
            });
        }
        if (this.optionFive != null) {
            this.optionFive.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailNotificationSettingLayout_.this.onOptionFiveClick(view);
                }
            });
        }
        if (this.optionTwo != null) {
            this.optionTwo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailNotificationSettingLayout_.this.onOptionTwoClick(view);
                }
            });
        }
        if (this.optionThree != null) {
            this.optionThree.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailNotificationSettingLayout_.this.onOptionThreeClick(view);
                }
            });
        }
        if (this.optionFour != null) {
            this.optionFour.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailNotificationSettingLayout_.this.onOptionFourClick(view);
                }
            });
        }
        // Runs after all five option fields are bound, so refreshOptions can reach any of them.
        refreshOptions();
    }
}
