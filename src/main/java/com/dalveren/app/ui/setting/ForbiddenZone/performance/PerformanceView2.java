/*
 * Builds the code-created form of PerformanceView: it inflates the performance layout into itself,
 * then binds click handlers for the image and traffic options. The constructor registers the view
 * as a listener on its own notifier. onFinishInflate inflates once and fires that notifier, which
 * leads to onViewChanged wiring the clicks and calling refreshCheckedStates.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.performance;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PerformanceView2 extends PerformanceView
    implements HasViews, OnViewChangedListener
{

    public boolean inflated;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public PerformanceView2(Context context)
    {
        super(context);
        inflated = false;
        init_();
    }

    public static PerformanceView build(Context context)
    {
        PerformanceView2 view = new PerformanceView2(context);
        // A view made with new is never inflated from XML, so Android will not call
        // onFinishInflate on it; this call is what inflates the layout and binds the handlers.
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
        // The flag keeps a second onFinishInflate call from inflating the layout again and
        // duplicating the children.
        if(!inflated)
        {
            inflated = true;
            LinearLayout.inflate(getContext(), LayoutIds.performanceView, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        View view = hasviews.internalFindViewById(ViewIds.disableImages);
        View view1 = hasviews.internalFindViewById(ViewIds.slowTraffic);
        // Either id may be absent from the layout, so each handler is bound only if its view was
        // found.
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view2)
                {
                    onDisableImages();
                }
            });
        if(view1 != null)
            view1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view2)
                {
                    onSlowTraffic();
                }
            });
        // Runs after the handlers are bound, so the checked states are set as soon as the children
        // exist.
        refreshCheckedStates();
    }

}
