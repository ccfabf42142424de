/*
 * Logout confirmation content that injects its dependencies from the hosting activity's
 * SettingComponent. A positive answer resets the login store, shows the loading overlay and
 * restarts the app; a negative answer does nothing.
 */
package com.dalveren.app.ui.setting;

import android.content.Context;
import android.widget.LinearLayout;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.util.ComponentProvider;

public class LogoutDialogView
        extends LinearLayout
        implements DialogHelper.ConfirmListener {

    public UiStatusStore dataStore;
    public LoadingOverlay sessionManager;

    public void onClose() {}

    public LogoutDialogView(Context context) {
        // The context must be a ComponentProvider with a SettingComponent, or the casts below
        // throw ClassCastException.
        super(context);

        // The built confirm dialog view is not kept.
        ConfirmDialogViewInflated.build(getContext());
        ((SettingComponent)((ComponentProvider)getContext()).getComponent()).injectLogoutDialogView(this);
    }

    @Override
    public void onPositive() {
        // Login state is reset first, then the overlay is shown, and only then is the restart
        // requested.
        ShopeeApplication.get().getComponent().loginStore().reset();
        sessionManager.show();
        ShopeeApplication.restartApp(false);
    }

    @Override
    public void onNegative() {}

}
