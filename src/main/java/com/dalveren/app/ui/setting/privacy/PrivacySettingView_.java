/*
 * Concrete PrivacySettingView that inflates its own layout and fills in the child-view fields.
 * build constructs the view and calls onFinishInflate by hand. That call inflates the layout into
 * this view once and fires the notifier, and onViewChanged then looks up the seven cells and rows
 * before calling setupViews, which needs them.
 */
package com.dalveren.app.ui.setting.privacy;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.setting.cell.SettingCellView;
import com.dalveren.app.ui.setting.cell.SettingWithSelectionItemView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivacySettingView_ extends PrivacySettingView implements HasViews, OnViewChangedListener {
    public boolean inflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PrivacySettingView_(Context context) {
        super(context);
        // Runs after super(context), so injection is already done when this view subscribes to its
        // own notifier.
        registerNotifier();
    }

    public static PrivacySettingView build(Context context) {
        PrivacySettingView_ privacySettingView_ = new PrivacySettingView_(context);
        privacySettingView_.onFinishInflate();
        return privacySettingView_;
    }

    @Override
    public <T extends View> T internalFindViewById(int i2) {
        return findViewById(i2);
    }

    @Override
    public void onFinishInflate() {
        // The inflated flag makes any later onFinishInflate call skip inflation, so the layout is
        // added only once.
        if (!this.inflated) {
            this.inflated = true;
            LinearLayout.inflate(getContext(), LayoutIds.privacySettingLayout, this);
            this.notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.moreToggle = (SettingCellView) hasViews.internalFindViewById(ViewIds.moreToggle);
        this.timelineToggle = (SettingCellView) hasViews.internalFindViewById(ViewIds.timelineToggle);
        this.likeToggle = (SettingCellView) hasViews.internalFindViewById(ViewIds.likeToggle);
        this.dataSaverToggle = (SettingCellView) hasViews.internalFindViewById(ViewIds.dataSaverToggle);
        this.locationToggle = (SettingCellView) hasViews.internalFindViewById(ViewIds.locationToggle);
        this.systemSettingsRow = (SettingWithSelectionItemView) hasViews.internalFindViewById(ViewIds.systemSettingsRow);
        this.friendsSocialRow = (SettingWithSelectionItemView) hasViews.internalFindViewById(ViewIds.friendsSocialRow);
        // All seven lookups must come before setupViews, which dereferences these fields.
        setupViews();
    }

    public final void registerNotifier() {
        // registerOnViewChangedListener adds to whichever notifier is current, so this view's
        // notifier is made current briefly and the previous one is restored afterwards.
        OnViewChangedNotifier c2 = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(c2);
    }
}
