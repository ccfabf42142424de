/*
 * Wires the click handlers of an AboutView once its children exist: clear cache, device info, and
 * a long press that uploads logs. The constructor registers this view on its own notifier, and the
 * first onFinishInflate fires it so onViewChanged can look the children up. Unlike the other views
 * here, it inflates no layout itself, so the lookups find whatever children the view already
 * holds.
 */
package com.dalveren.app.ui.setting.about;

import android.content.Context;
import android.view.View;

import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutViewImpl extends AboutView
    implements HasViews, OnViewChangedListener
{

    public boolean inflated;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public AboutViewImpl(Context context)
    {
        super(context);
        inflated = false;
        init_();
    }

    public static AboutView build(Context context)
    {
        AboutViewImpl view = new AboutViewImpl(context);
        // A view created in code gets no framework onFinishInflate call, so build makes that call
        // itself to run the lookups and bindings.
        view.onFinishInflate();
        return view;
    }

    public final void init_()
    {
        // Registers this view so it is notified once its children are available.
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
        // Only the first call notifies, so the handlers are not bound twice.
        if(!inflated)
        {
            inflated = true;
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        View view = hasviews.internalFindViewById(ViewIds.clearCache);
        View view1 = hasviews.internalFindViewById(ViewIds.deviceInfo);
        View view2 = hasviews.internalFindViewById(ViewIds.uploadLogTrigger);
        // Each id is optional; a missing view simply gets no handler.
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View clicked)
                {
                    onClearCacheClick();
                }
            });
        if(view1 != null)
            view1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View clicked)
                {
                    onDeviceInfoClick();
                }
            });
        if(view2 != null)
            view2.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View clicked)
                {
                    uploadLog();
                    // Returning true consumes the long press, so Android does not also treat it as
                    // a normal click.
                    return true;
                }
            });
    }

}
