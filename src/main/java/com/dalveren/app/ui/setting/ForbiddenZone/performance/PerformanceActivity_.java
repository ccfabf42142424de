/*
 * Launches and hosts a settings screen activity whose behaviour lives in PerformanceActivity; this
 * subclass adds view-change notification and a launch builder. During onCreate its own notifier is
 * made current, so listeners registered then attach to it. Each setContentView overload then tells
 * those listeners that the views exist. PerformanceActivityBuilder builds an intent aimed at this
 * subclass and starts it from a fragment, an activity or a plain context.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.performance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PerformanceActivity_ extends PerformanceActivity
    implements HasViews
{

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public PerformanceActivity_()
    {
    }

    public static PerformanceActivityBuilder createBuilder(Context context)
    {
        return new PerformanceActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    /**
     * Empty here, but onCreate still calls it before super.onCreate, while viewNotifier is the
     * current notifier.
     */
    public final void init_(Bundle bundle)
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Makes this activity's notifier current while it is being created, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Fires after the layout is attached, so lookups that listeners make through
        // internalFindViewById can find the children.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static class PerformanceActivityBuilder extends ActivityIntentBuilder<PerformanceActivityBuilder>
    {

        public Fragment fragment;

        @Override
        public PostActivityStarter startForResult(int i)
        {
            // A fragment, when set, takes precedence so the result returns to it. A context that
            // is not an activity falls back to startActivity without a request code, so no result
            // is delivered.
            if(fragment != null)
                fragment.startActivityForResult(intent, i);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent);
            return new PostActivityStarter(context);
        }

        public PerformanceActivityBuilder(Context context)
        {
            // Targets the underscore subclass, so the notifier wiring runs when the screen opens.
            super(context, PerformanceActivity_.class);
        }
    }

}
