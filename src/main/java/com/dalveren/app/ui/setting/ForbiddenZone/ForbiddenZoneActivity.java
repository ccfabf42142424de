package com.dalveren.app.ui.setting.ForbiddenZone;

import android.content.Intent;

import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.network.http.api.FacebookGraphApi;
import com.dalveren.app.ui.setting.SettingActivityComponentImpl;
import com.dalveren.app.util.EventBusWrapper;

/**
 * The forbidden zone opened by route: the same screen as ForbiddenActivity, with the services the
 * route's tools use injected as well. A page that returns "popData" is handled like there.
 */
public class ForbiddenZoneActivity extends ForbiddenActivity {

    public LifecycleDispatcher lifecycle;
    public EventBusWrapper eventBus;
    public FacebookGraphApi apiService;
    public FilePickerPlugin filePicker;
    public LoginSession loginSession;
    public LoginStore loginStore;
    public PermissionManager permissions;

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        component = SettingActivityComponentImpl.newBuilder()
                .userComponent(userComponent)
                .activityModule(new ActivityModule(this))
                .build();
        component.injectForbiddenZone(this);
    }

    public void onPopDataResult(int resultCode, String popData) {
        Intent data = new Intent();
        data.putExtra("popData", popData);
        handlePopResult(resultCode, data);
    }
}
