/*
 * Shows the list of track events under the title "Track Events", and a back press finishes the
 * activity. onCreateComponent builds the tracklog component from the user component and an
 * ActivityModule for this activity, then injects this activity. onCreateContent installs a fully
 * built TrackLogView as the action view's content. Screen-view tracking hooks are overridden as
 * no-ops.
 */
package com.dalveren.app.ui.tracklog;

import android.os.Bundle;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

public class TrackLogActivity extends BaseActionActivity implements ComponentProvider<TrackLogComponent2> {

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
        component = new TrackLogComponent.Builder()
                .userComponent(userComponent)
                .activityModule(new ActivityModule(this))
                .build();
        // Injection runs right after the build, so injected members are set before any later use
        // by this activity.
        component.injectTrackLogActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // TrackLogView_.build inflates the layout and binds its child views at once, so the view
        // is complete before it is set as content.
        TrackLogView tview = TrackLogView_.build(this);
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
        actionBarController.setTitle("Track Events");
    }
}
