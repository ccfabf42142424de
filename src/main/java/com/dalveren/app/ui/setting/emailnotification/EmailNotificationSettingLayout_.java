/*
 * Builds the email notification settings view and wires its options. The constructor registers
 * this instance as a listener on its own notifier. build then calls onFinishInflate, which
 * inflates the layout into the instance once and fires that notifier. onViewChanged then binds the
 * header and five option cells, points each cell's click at its handler and finally calls
 * initView. The alreadyInflated_ flag stops a second onFinishInflate from adding the children
 * again, while the parent's onFinishInflate still runs every time.
 */
package com.dalveren.app.ui.setting.emailnotification;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.setting.cell.SettingCellView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmailNotificationSettingLayout_ extends EmailNotificationFragment implements HasViews, OnViewChangedListener {
    /**
     * Set on the first inflation so later onFinishInflate calls skip inflating and binding.
     */
    public boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier: init_ registers this listener on it, and notifyViewChanged on it is
     * what triggers onViewChanged.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmailNotificationSettingLayout_(Context context) {
        super(context);
        init_();
    }

    /**
     * The instance is created in code rather than inflated from XML, so Android never calls
     * onFinishInflate for it; calling it here is what adds the children and binds the cells.
     */
    public static EmailNotificationFragment build(Context context) {
        EmailNotificationSettingLayout_ instance = new EmailNotificationSettingLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    public final void init_() {
        // Makes this instance's notifier current only while registering, then restores the
        // previous one so registrations belonging to other objects are not redirected here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            // Passing this as root attaches the inflated children directly to this view.
            inflate(getContext(), LayoutIds.email_notification_setting_layout, this);
            // Fired after inflation so the id lookups in onViewChanged can find the new children.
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
        // The fields do not follow the id numbering: newsCell is option_four and listCell is
        // option_three, so check the layout ids before reordering or renaming.
        this.optionsView = hasViews.internalFindViewById(ViewIds.header_view);
        this.allEmailCell = (SettingCellView) hasViews.internalFindViewById(ViewIds.option_one);
        this.newsCell = (SettingCellView) hasViews.internalFindViewById(ViewIds.option_four);
        this.personalizeCell = (SettingCellView) hasViews.internalFindViewById(ViewIds.option_two);
        this.listCell = (SettingCellView) hasViews.internalFindViewById(ViewIds.option_three);
        this.orderCell = (SettingCellView) hasViews.internalFindViewById(ViewIds.option_five);
        // Each listener is set only when its cell was found, so a layout without that id leaves
        // the field null and no handler attached.
        if (this.allEmailCell != null) {
            this.allEmailCell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailNotificationSettingLayout_.this.onAllEmailClick(view);
                }
            });
        }
        if (this.orderCell != null) {
            this.orderCell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailNotificationSettingLayout_.this.onOrderClick(view);
                }
            });
        }
        if (this.personalizeCell != null) {
            this.personalizeCell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailNotificationSettingLayout_.this.onPersonalizeClick(view);
                }
            });
        }
        if (this.listCell != null) {
            this.listCell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailNotificationSettingLayout_.this.onListClick(view);
                }
            });
        }
        if (this.newsCell != null) {
            this.newsCell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailNotificationSettingLayout_.this.onNewsClick(view);
                }
            });
        }
        // Runs after all five option fields are bound, so initView can reach any of them.
        initView();
    }
}
