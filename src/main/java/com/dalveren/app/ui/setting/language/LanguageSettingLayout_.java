/*
 * Adds inflation and binding to the language layout. init_ reads the row height and registers this
 * instance on its own notifier. build then calls onFinishInflate to inflate the layout once, and
 * the resulting notification runs populate to add the language rows.
 */
package com.dalveren.app.ui.setting.language;

import android.content.Context;
import android.view.View;

import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LanguageSettingLayout_ extends LanguageSettingLayout implements HasViews, OnViewChangedListener {
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LanguageSettingLayout_(Context context) {
        super(context);
        init_();
    }

    public static LanguageSettingLayout build(Context context) {
        LanguageSettingLayout_ instance = new LanguageSettingLayout_(context);
        // A view built in code never gets onFinishInflate from Android, so without this call
        // populate would never run.
        instance.onFinishInflate();
        return instance;
    }

    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Read inside the constructor through init_, so itemHeight is set before populate uses it
        // for each row.
        this.itemHeight = getContext().getResources().getDimensionPixelSize(DimenIds.setting_item_height);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Because of this guard, populate runs once per instance and repeated onFinishInflate
        // calls cannot add duplicate rows.
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.language_setting_layout, this);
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
        populate();
    }
}
