/*
 * The scanner screen's activity. It builds its own ScannerComponent from the user component and
 * injects itself with it. It shows a ScannerView as its only content with the action bar hidden.
 * It also exposes the component, so that views created with this activity as their context can
 * inject themselves.
 */
package com.dalveren.app.ui.scanner;

import android.os.Bundle;

import com.dalveren.app.AppStrings;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

public class ScannerActivity extends BaseActionActivity implements ComponentProvider<ScannerComponent> {
    public ScannerComponent scannerComponent;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // ScannerView's constructor fetches the component through getComponent, so
        // scannerComponent must already be set when this runs.
        setContent(ScannerView_.build(this));
        actionBar().setVisibility(8);
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        ScannerComponentImpl.Builder newBuilder = ScannerComponentImpl.newBuilder();
        newBuilder.userComponent(userComponent);
        newBuilder.activityModule(new ActivityModule(this));
        // build throws if either input is missing; both are supplied just above.
        this.scannerComponent = newBuilder.build();
        this.scannerComponent.injectActivity(this);
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController nav) {
        nav.setType(1);
        nav.setTitle(AppStrings.scanner_title);
        nav.setDisplayOptions(0);
    }

    @Override
    public ScannerComponent getComponent() {
        // Returns null until onCreateComponent has run.
        return this.scannerComponent;
    }

    // The scanner screen is always shown in landscape, whatever is requested.
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(0);
    }
}
