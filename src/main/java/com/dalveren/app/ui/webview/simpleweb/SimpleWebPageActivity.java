/*
 * Shows a web page inside an activity. Once the user component is available, it builds a
 * per-activity dependency component and injects itself. When content is created, it adds mobile
 * parameters to the launch URL, builds the page view, binds a page model to it and creates a
 * tracking config keyed by that URL. Results from other activities go to the file picker manager,
 * and picked images are passed to the view. The public launch fields are expected to be filled in
 * first; the subclass in SimpleWebPageActivity_ does this from the intent extras.
 */
package com.dalveren.app.ui.webview.simpleweb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.dagger.ActivityComponentImpl2;
import com.dalveren.app.dagger.WebBridgeModule2;
import com.dalveren.app.dagger.WebPageComponent;
import com.dalveren.app.data.viewmodel.WebPageModel;
import com.dalveren.app.tracking.autotrack.PageAutoTrackConfig;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.webview.MicroStoreUrlUtil;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.autotracker.interfaces.AutoTrackConfig;
import com.dalveren.autotracker.interfaces.AutoTrackHost;

import java.util.ArrayList;

public class SimpleWebPageActivity extends BaseActionActivity implements ComponentProvider<WebPageComponent>, AutoTrackHost {

    public String navBar;
    public String url;
    public boolean chromeMode;
    public boolean logoutAfterFinish;
    public FilePickerPlugin filePicker;

    public SimpleWebPageLayout presenter;
    public PageAutoTrackConfig autoTrackConfig;

    /**
     * Stays null until onCreateComponent runs, so getComponent returns null before then.
     */
    public WebPageComponent component;

    @Override
    public WebPageComponent getComponent() {
        return component;
    }

    @Override
    public void onCreateComponent(UserComponent component) {
        // Combines the user-level component with modules that wrap this activity, so each activity
        // instance gets its own graph.
        this.component = ActivityComponentImpl2.builder()
                .userComponent(component)
                .activityModule(new ActivityModule(this))
                .webBridgeModule(new WebBridgeModule2(this))
                .build();
        this.component.injectSimpleWebPageActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The URL is reassigned here, so getUrl, the action bar and the tracking config all see
        // the version with parameters added, not the raw extra.
        url = MicroStoreUrlUtil.appendMobileParams(url);
        MicroStoreUrlUtil.monitorWrongSiteUrl(url);
        presenter = SimpleWebPageView.create(this);
        presenter.bind(new WebPageModel(url), chromeMode);
        setContent(presenter);
        // Created only after the URL has been rewritten, so tracking is keyed by the final page
        // address.
        autoTrackConfig = new PageAutoTrackConfig(url);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public AutoTrackConfig provideAutoTrackConfig() {
        return autoTrackConfig;
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBarController) {
        actionBarController.setStyle(1);
        actionBarController.setSize(0);
        actionBarController.setNavBar(navBar, url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the file picker manager after the superclass, whatever the request
        // code.
        filePicker.getManager().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * On RESULT_OK the paths are read from the intent's list extra. Any other result code sends an
     * empty list instead, so the view always gets a list. Nothing happens if the view has not been
     * created yet.
     */
    public void handleImagePickResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            final ArrayList<String> imagePathList = data.getStringArrayListExtra("add_product_image_uri_list");
            if (presenter != null) {
                presenter.onImagesPicked(resultCode, imagePathList);
            }
        } else {
            if (presenter != null) {
                presenter.onImagesPicked(resultCode, new ArrayList<>());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Logout runs before the superclass back handling, so it happens while the activity is
        // still alive.
        if (logoutAfterFinish) {
            ShopeeApplication.get().logout();
        }
        super.onBackPressed();
    }
}
