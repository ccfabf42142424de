/*
 * Declares activity-level injection: member injection into BetterBaseActivity, FilePreviewView,
 * FilePreviewActivity and ActivityItemView, plus the injection methods of the three injector
 * interfaces it extends. It also exposes accessors for Navigator, ShakeHandler and
 * PermissionManager, types that ActivityModule in this package has @Provides methods for.
 */
package com.dalveren.app.activity;

import androidx.annotation.NonNull;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.ui.actionbar.ActionBarView;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.app.ui.common.AvatarView;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.filepreview.FilePreviewActivity;
import com.dalveren.app.ui.filepreview.FilePreviewView;
import com.dalveren.app.ui.home.activity.ActivityItemView;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.shake.ShakeHandler;

public interface ActivityComponent
        extends AvatarView.AvatarInjector,
                ActionBarView.ActionBarInjector,
                MaterialTabView.TabInjector {

    void inject(@NonNull final BetterBaseActivity instance);

    void inject(@NonNull final FilePreviewView view);

    void inject(@NonNull final FilePreviewActivity activity);

    void inject(final ActivityItemView item);

    Navigator navigator();

    ShakeHandler shakeHandler();

    PermissionManager permissionProvider();
}
