/*
 * Builds a two-line setting cell from either code or XML. It inflates its layout into itself and
 * binds the child views to fields of SettingCellView before calling refresh. Each constructor
 * resolves the title, subtitle and description colors and registers the view on its own notifier.
 * The first onFinishInflate inflates the layout and fires that notifier, so onViewChanged runs
 * once the children exist. Check changes on the check box are forwarded to onCheckedChange.
 */
package com.dalveren.app.ui.setting.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveren.app.ColorRes;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingTwoLineItemView_ extends SettingCellView
    implements HasViews, OnViewChangedListener
{

    public boolean inflated;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public SettingTwoLineItemView_(Context context)
    {
        super(context);
        inflated = false;
        init_();
    }

    /**
     * Used for XML inflation, where Android calls onFinishInflate after construction, so no manual
     * call is needed.
     */
    public SettingTwoLineItemView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        inflated = false;
        init_();
    }

    public static SettingCellView build(Context context)
    {
        SettingTwoLineItemView_ view = new SettingTwoLineItemView_(context);
        // The code path has no such framework call, so build invokes onFinishInflate itself.
        view.onFinishInflate();
        return view;
    }

    public final void init_()
    {
        // Registers this view for view-changed callbacks and resolves its colors.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The colors are resolved before inflation, so they are already set when onViewChanged
        // ends by calling refresh.
        titleColor = ContextCompat.getColor(getContext(), ColorRes.titleText);
        subtitleColor = ContextCompat.getColor(getContext(), ColorRes.subtitleText);
        descriptionColor = ContextCompat.getColor(getContext(), ColorRes.descriptionText);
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
        if(!inflated)
        {
            // Set before inflating, so a repeated onFinishInflate call skips both inflation and
            // rebinding.
            inflated = true;
            FrameLayout.inflate(getContext(), LayoutIds.settingTwoLineItemView, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        titleView = (TextView)hasviews.internalFindViewById(ViewIds.title);
        subtitleView = (TextView)hasviews.internalFindViewById(ViewIds.subtitle);
        checkBox = (CompoundButton)hasviews.internalFindViewById(ViewIds.checkBox);
        valueView = (TextView)hasviews.internalFindViewById(ViewIds.value);
        arrowView = (ImageView)hasviews.internalFindViewById(ViewIds.arrow);
        descriptionView = (TextView)hasviews.internalFindViewById(ViewIds.description);
        container = (RelativeLayout)hasviews.internalFindViewById(ViewIds.container);
        divider = hasviews.internalFindViewById(ViewIds.divider);
        // Only the check box is null-checked. The other fields keep whatever the lookup returns,
        // which is null for an id that is absent from the layout.
        if(checkBox != null)
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
                {
                    onCheckedChange();
                }
            });
        // Runs last, after every field above has been assigned.
        refresh();
    }
}
