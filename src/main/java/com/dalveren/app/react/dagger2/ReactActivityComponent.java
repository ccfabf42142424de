/*
 * Declares the activity-level component for React screens. Its inject methods fill the fields of
 * the listed activities and views, and its provision methods hand out the navigator, shake handler
 * and permission manager. Most members restate methods of ActivityComponent, ReactHelperAPI or
 * ReactTabView.Injector.
 */
package com.dalveren.app.react.dagger2;

import androidx.annotation.NonNull;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.activity.ActivityComponent;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.react.DecentralizedReactActivity;
import com.dalveren.app.react.debug.ReactDebugActivity;
import com.dalveren.app.react.modules.base.ReactHelperAPI;
import com.dalveren.app.ui.actionbar.ActionBarView;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.app.ui.common.AvatarView;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.filepreview.FilePreviewActivity;
import com.dalveren.app.ui.filepreview.FilePreviewView;
import com.dalveren.app.ui.home.activity.ActivityItemView;
import com.dalveren.app.ui.home.react.ReactTabView;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.shake.ShakeHandler;

/**
 * Dagger chooses an inject overload by the argument's static type and injects only the members of
 * that declared type and its supertypes. So a subclass passed as BetterBaseActivity gets only
 * BetterBaseActivity's fields filled.
 */
@SuppressWarnings("unused")
public interface ReactActivityComponent extends ActivityComponent, ReactHelperAPI, ReactTabView.Injector {
    @Override
    void inject(@NonNull FilePreviewActivity activity);

    @Override
    void inject(@NonNull FilePreviewView activity);

    void inject(ReactDebugActivity activity);

    @Override
    void inject(ReactTabView v);

    @Override
    void inject(ActivityItemView activityItemView);

    @Override
    void inject(ActionBarView actionBarView);

    @Override
    void inject(AvatarView avatarView);

    @Override
    void inject(BottomSheetClient bottomSheetClient);

    /**
     * This is the app util Navigator, not the navigator-library type that ReactComponent exposes
     * as navigator().
     */
    @Override
    Navigator navigator();

    @Override
    ShakeHandler shakeHandler();

    @Override
    PermissionManager permissionProvider();

    @Override
    void inject(@NonNull BetterBaseActivity activity);

    @Override
    void inject(MaterialTabView v);

    void inject(DecentralizedReactActivity activity);
}
