/*
 * Subclass of VideoTrimActivity that reads the video URL from intent extras and lets callers start
 * the screen through a builder. The builder stores the URL under the key videoURL. In onCreate,
 * the activity swaps in its own notifier, copies the extras into videoUrl, then runs the parent
 * onCreate. Each setContentView variant notifies listeners that the views changed, and setIntent
 * re-reads the extras so that a new intent refreshes videoUrl.
 */
package com.dalveren.app.ui.video.trim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoTrimActivity_ extends VideoTrimActivity
    implements HasViews
{
    public static class Builder extends ActivityIntentBuilder<VideoTrimActivity_.Builder>
    {

        public VideoTrimActivity_.Builder setVideoUrl(String s)
        {
            // The extra key videoURL is the same string injectExtras_ checks, so both must change
            // together.
            return super.extra("videoURL", s);
        }

        @Override
        public PostActivityStarter startForResult(int i)
        {
            // If a fragment is set, it receives the result. Otherwise an Activity context starts
            // for a result with the stored options. Any other context can only start the activity
            // without a result.
            if(fragment != null)
            {
                fragment.startActivityForResult(intent, i);
            } else
            {
                if(context instanceof Activity)
                    ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
                else
                    context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        public Builder(Context context)
        {
            super(context, VideoTrimActivity_.class);
        }

        public Fragment fragment;
    }


    public VideoTrimActivity_()
    {
        viewNotifier = new OnViewChangedNotifier();
    }

    public static VideoTrimActivity_.Builder builder(Context context)
    {
        return new VideoTrimActivity_.Builder(context);
    }

    public final void init_(Bundle bundle)
    {
        injectExtras_();
    }

    public final void injectExtras_()
    {
        Bundle bundle = getIntent().getExtras();
        // With no extras or no videoURL key, videoUrl keeps its previous value, which is null on a
        // first start.
        if(bundle != null && bundle.containsKey("videoURL"))
            videoUrl = bundle.getString("videoURL");
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Swapping the notifier around init_ and super.onCreate makes listeners registered during
        // creation attach to this activity's notifier; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Extras are injected before super.onCreate so that videoUrl is already set when the
        // parent builds the content.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after the content is set lets listeners look up views through
        // internalFindViewById.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        injectExtras_();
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

    public final OnViewChangedNotifier viewNotifier;
}
