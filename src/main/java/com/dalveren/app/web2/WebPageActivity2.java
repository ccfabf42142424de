/*
 * Hosts a web page inside an activity. onCreateComponent builds the dependency component and
 * injects fields, and onCreateContent relies on bridgeFactory already being set to build the
 * bridge and a WebPageView2 that loads url. Activity results, permission results, back presses and
 * lifecycle calls are forwarded to the bridge, the lifecycle handler, the file picker and the
 * navigator module. url gets mobile parameters before super.onCreate and survives recreation in
 * the saved-state bundle under the key "url". If building the page throws, a blank view and a
 * restart dialog take its place.
 */
package com.dalveren.app.web2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.app.AppStrings;
import com.dalveren.app.AnimationIds;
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
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.ui.home.handler.CompositeHandler;
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.ForbiddenZoneHelper;
import com.dalveren.app.ui.setting.debugEntrance.DebugEntranceHelper;
import com.dalveren.app.ui.webview.MicroStoreUrlUtil;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ListUtils;
import com.dalveren.app.util.activity.UiTaskHandler;
import com.dalveren.autotracker.interfaces.AutoTrackConfig;
import com.dalveren.autotracker.interfaces.AutoTrackHost;
import com.dalveren.materialdialogs.MaterialDialog;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.web.sdk.bridge.internal.WebBridge;
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest;

import java.util.ArrayList;
import java.util.List;

public class WebPageActivity2 extends BaseActionActivity implements ComponentProvider<WebPageComponent>,
        AutoTrackHost {

    /**
     * Page address. onCreate rewrites it with mobile parameters, a non-empty saved value replaces
     * it on restore, and onSaveInstanceState stores it again.
     */
    public String url;

    /**
     * Passed to the view once in onCreateContent and then cleared, so a later rebuild would not
     * apply it again.
     */
    public String lastPageJs;

    public String title;

    /**
     * Only when this is true does onPause, while the activity is finishing, swap in the
     * finishEnter/finishExit transition.
     */
    public boolean exitAnimationEnabled;

    public ConfigurePageRequest.ConfigMessage configMessage;

    /**
     * Gets every onActivityResult call without a null check, so it must be set before any result
     * arrives.
     */
    public FilePickerPlugin filePicker;
    /**
     * Used once per onCreateContent call. For webview type 2, the page's bridge whitelist is set
     * on it first, and an empty list is used when the config gives none.
     */
    public WebBridge.Builder bridgeFactory;
    /**
     * Null until onCreateContent builds it, and it stays null if the build throws. onBackPressed
     * and onDestroy check for null.
     */
    public WebBridge bridge;


    /**
     * Receives the forwarded activity-result, pause, resume and destroy calls.
     */
    public CompositeHandler lifecycleHandler = new CompositeHandler();
    /**
     * Tasks on this handler follow the activity: they are paused in onPause and resumed in
     * onResume.
     */
    public UiTaskHandler uiTaskHandler = new UiTaskHandler();

    /**
     * Built in onCreateComponent and returned by getComponent. It is null before that.
     */
    public WebPageComponent component;

    /**
     * Created from url at the end of onCreateContent, on the failure path too, and handed to the
     * autotracker.
     */
    public PageAutoTrackConfig autoTrackConfig;

    /**
     * Assigned only after a successful build, so every method that forwards to the view skips the
     * call while it is null.
     */
    @Nullable
    public WebPageView2 webView;

    /**
     * Dropped without effect when no view exists yet, for example after a failed build.
     */
    public void applyConfigMessage(ConfigurePageRequest.ConfigMessage msg) {
        if (webView != null) {
            webView.applyConfigMessage(msg);
        }
    }

    @Override
    public WebPageComponent getComponent() {
        return component;
    }

    public void handleFilePickerResult(int requestCode, Intent data) {
        List<String> paths;
        if (requestCode == RESULT_OK) {
            paths = new ArrayList<>();
            ArrayList<String> imagePaths = data.getStringArrayListExtra("add_product_image_uri_list");

            if (!ListUtils.isEmpty(imagePaths)) {
                paths.addAll(imagePaths);
            }

            List<String> videoPaths = data.getStringArrayListExtra("add_product_video_uri_list");
            if (!ListUtils.isEmpty(videoPaths)) {
                // only the first video is passed on, as a file URI
                paths.add("file:///" + videoPaths.get(0));
            }

            if (webView != null) {
                webView.onFilePickerResult(requestCode, paths);
            }


        } else {
            if (webView != null) {
                webView.onFilePickerResult(requestCode, new ArrayList<>());
            }
        }
    }

    /**
     * Builds a fresh controller with the same type 1 and home type 0 as setupActionBar, then
     * resets the bar with it, passing url as the title's second argument.
     */
    public void updateActionBarTitle(String actionBarTitle) {
        ActionBar.ActionBarController controller = new ActionBar.ActionBarController();
        controller.setType(1);
        controller.setHomeType(0);
        controller.setTitle(actionBarTitle, url);
        getActionView().resetActionBar(controller);
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Each result goes to every receiver in this order, whichever one owns the request code.
     * bridge and filePicker must already be set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lifecycleHandler.onActivityResult(this, requestCode, resultCode, data);
        bridge.onActivityResult(this, requestCode, resultCode, data);
        SdkRegistry.getModules().getNavigatorModule().onActivityResult(this, requestCode, resultCode, data);
        filePicker.getManager().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The bridge gets back presses first; the activity only goes back when there is no bridge
        // or the bridge returns false.
        if (bridge == null || bridge.onBackPressed() == false) {
            super.onBackPressed();
        }
    }

    /**
     * url is rewritten before super.onCreate runs, and the rewritten value is what the wrong-site
     * monitor checks afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        url = MicroStoreUrlUtil.appendMobileParams(url);
        super.onCreate(savedInstanceState);
        MicroStoreUrlUtil.monitorWrongSiteUrl(url);
    }

    @Override
    public boolean hasDrawer() {
        return true;
    }

    /**
     * Builds the component from the user component plus an activity module and a bridge module. It
     * stores the component for getComponent and then injects this activity's fields.
     */
    @Override
    public void onCreateComponent(UserComponent usercomponent) {
        ActivityComponentImpl2.Builder builder = ActivityComponentImpl2.builder();
        builder.userComponent(usercomponent);
        builder.activityModule(new ActivityModule(this));
        builder.webBridgeModule(new WebBridgeModule2(this));

        component = builder.build();
        component.injectWebPageActivity2(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        try {
            // Only webview type 2 restricts the bridge. A null whitelist becomes an empty list
            // before build, since the factory only sees a whitelist set before it builds.
            if (configMessage != null && configMessage.getWebviewType() == 2) {
                List<String> whitelist = configMessage.getBridgeWhitelist();
                if (whitelist == null) {
                    whitelist = new ArrayList<>();
                }
                bridgeFactory.setBridgeWhitelist(whitelist);
            }

            bridge = bridgeFactory.build();
            WebPageView2 view = WebPageView2_.build(this, configMessage, bridge);
            view.load(new WebPageModel(url));
            view.setLastPageJs(lastPageJs);
            // Cleared after the handover so the script is only applied once.
            lastPageJs = null;
            // Assigned only after load and setLastPageJs succeed, so an exception leaves webView
            // null.
            webView = view;
            setContent(view);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            setContent(new View(this));
            DialogHelper.showDialog(this, 0, AppStrings.webPageErrorMessage, 0, AppStrings.restartButton,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            ShopeeApplication.restartApp(false);
                        }
                    });
        }
        autoTrackConfig = new PageAutoTrackConfig(url);

        DebugEntranceHelper.INSTANCE.setupWebPage(this, url);
    }

    @Override
    public void onDestroy() {
        // The view is torn down before super.onDestroy, and the handler and bridge after it.
        if (webView != null) {
            webView.onDestroy();
        }
        super.onDestroy();
        lifecycleHandler.onDestroy();
        if (bridge != null) {
            bridge.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleHandler.onPause();
        // The exit transition applies only when the pause comes from finishing and the flag is on,
        // not on an ordinary pause.
        if (isFinishing() && exitAnimationEnabled) {
            overridePendingTransition(AnimationIds.finishEnter, AnimationIds.finishExit);
        }

        uiTaskHandler.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Goes only to the bridge, and super is not called.
        bridge.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current url is kept when the saved one is missing or empty.
        String newUrl = savedInstanceState.getString("url");
        if (!TextUtils.isEmpty(newUrl)) {
            url = newUrl;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHandler.onResume();
        uiTaskHandler.resume();

        ForbiddenZoneHelper.INSTANCE.checkPage(this, url);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is the same "url" key that onRestoreInstanceState reads back.
        outState.putString("url", url);
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBarController) {
        actionBarController.setType(1);
        actionBarController.setHomeType(0);
        actionBarController.setTitle(title, url);
    }


    @Override
    public AutoTrackConfig provideAutoTrackConfig() {
        return autoTrackConfig;
    }

    @Override
    public boolean shouldTrack() {
        return false;
    }
}
