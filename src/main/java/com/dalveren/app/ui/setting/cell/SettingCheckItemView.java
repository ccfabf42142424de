/*
 * Builds a setting row with an icon and a label. It inflates its layout into itself and then fills
 * the icon and label fields of SettingItemView. The constructor registers the view on its own
 * notifier; the first onFinishInflate inflates the layout and fires that notifier, and
 * onViewChanged stores the looked-up children. Until that has run, the base class setters would
 * find null fields.
 */
package com.dalveren.app.ui.setting.cell;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingCheckItemView extends SettingItemView
    implements HasViews, OnViewChangedListener
{

    public boolean inflated;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public SettingCheckItemView(Context context)
    {
        super(context);
        inflated = false;
        init_();
    }

    public static SettingItemView build(Context context)
    {
        SettingCheckItemView view = new SettingCheckItemView(context);
        // Views created in code get no framework onFinishInflate call, so build triggers the
        // inflation and the field lookups before returning.
        view.onFinishInflate();
        return view;
    }

    public final void init_()
    {
        // Registers this view so it is notified once its children are inflated.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate()
    {
        // Guards against a second inflation adding the layout's children again.
        if(!inflated)
        {
            inflated = true;
            FrameLayout.inflate(getContext(), LayoutIds.settingCheckItemView, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // The casts assume that the layout's icon id is an ImageView and its label id is a
        // TextView. A missing id leaves the field null.
        icon = (ImageView)hasviews.internalFindViewById(ViewIds.icon);
        label = (TextView)hasviews.internalFindViewById(ViewIds.label);
    }
}
