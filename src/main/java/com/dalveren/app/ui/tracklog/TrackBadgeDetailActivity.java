/*
 * Shows the details of one badge on a screen whose back press just finishes the activity.
 * onCreateComponent builds the tracklog component from the user component and an ActivityModule
 * for this activity, then injects this activity into it. onCreateContent passes badgeData, as it
 * stands at that moment, to TrackLogDetailViewInflater and makes the resulting view the action
 * view's content. The three screen-view tracking hooks are overridden to do nothing.
 */
package com.dalveren.app.ui.tracklog;

import android.os.Bundle;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

public class TrackBadgeDetailActivity extends BaseActionActivity implements ComponentProvider<TrackLogComponent2> {

    public TrackLogComponent2 component;

    @Override
    public TrackLogComponent2 getComponent() {
        return this.component;
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        // The builder is TrackLogComponent.Builder, but its result is stored and returned as a
        // TrackLogComponent2.
        component = new TrackLogComponent.Builder()
                .userComponent(userComponent)
                .activityModule(new ActivityModule(this))
                .build();
        component.injectTrackBadgeDetailActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Nothing in this class assigns badgeData, so it is null here unless a subclass or caller
        // set it before content creation.
        TrackLogDetailView tview = TrackLogDetailViewInflater.create(this, badgeData);
        getActionView().setContentView(tview);
    }

    @Override
    public void trackScreenView(String path) {
        //nothing
    }

    @Override
    public void trackScreenViewV2(boolean pushGa) {
        //nothing
    }

    @Override
    public void trackScreenViewV3(boolean pushGa, String path) {
        //nothing
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBarController) {
        actionBarController.setType(1);
        actionBarController.setStyle(0);
        actionBarController.setTitle("Badge Details");
    }

    /**
     * Holds the badge payload read from the intent by TrackBadgeDetailActivity_. It is passed on
     * unchanged and never parsed here.
     */
    public String badgeData;
}
