/*
 * Hosts a video trimming screen. It builds a video component from the user component and injects
 * itself into it. It then creates a VideoTrimLayout for videoUrl and shows it as content. The
 * action bar gets a SUBMIT action that forwards to the view's submit, and onDestroy releases the
 * view.
 */
package com.dalveren.app.ui.video.trim;

import android.os.Bundle;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.video.VideoComponent;
import com.dalveren.app.ui.video.VideoComponentImpl;
import com.dalveren.app.util.ComponentProvider;

public class VideoTrimActivity extends BaseActionActivity
    implements ComponentProvider<VideoComponent>
{

    public VideoTrimActivity()
    {
    }

    /**
     * Static accessor that the anonymous action item uses to reach the view field.
     */
    public static VideoTrimFragment getView(VideoTrimActivity videotrimactivity)
    {
        return videotrimactivity.view;
    }

    @Override
    public VideoComponent getComponent()
    {
        return component;
    }

    @Override
    public void onCreateComponent(UserComponent usercomponent)
    {
        VideoComponentImpl.Builder builder = VideoComponentImpl.builder();
        builder.userComponent(usercomponent);
        builder.activity(new ActivityModule(this));
        // The built component is kept in the field that getComponent returns to anyone using this
        // activity as a ComponentProvider.
        component = builder.build();
        component.injectTrimActivity(this);
    }

    @Override
    public void onCreateContent(Bundle bundle)
    {
        // videoUrl is read here, so it must be set before content is created; the
        // VideoTrimActivity_ subclass fills it from intent extras before calling onCreate.
        view = VideoTrimLayout.build(this, videoUrl);
        setContent(view);
        actionBar().setBackgroundColor(ResourceUtils.getColor(ColorRes.actionBarBackground));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // view is released without a null check, so this relies on onCreateContent having assigned
        // it.
        view.release();
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionbarcontroller)
    {
        actionbarcontroller.setType(1);
        actionbarcontroller.setStyle(0);
        actionbarcontroller.setTint(ColorRes.actionBarTint);
        actionbarcontroller.addAction(new ActionBar.ActionBarItem("SUBMIT", ResourceIds.submitIcon) {

            @Override
            public void onClick()
            {
                // The view is read when the item is clicked, so the click reaches whatever view
                // onCreateContent last assigned.
                VideoTrimActivity.getView(VideoTrimActivity.this).submit();
            }
        });
        actionbarcontroller.setTitle(ResourceUtils.getString(AppStrings.videoTrimTitle));
    }

    public VideoComponent component;
    public VideoTrimFragment view;
    public String videoUrl;
}
