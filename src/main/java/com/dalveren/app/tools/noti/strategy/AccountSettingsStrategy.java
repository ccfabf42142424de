/*
 * Supplies two guide rows from string resources and reports itself as always jumpable. On tap it
 * navigates only while the activity is still valid.
 */
package com.dalveren.app.tools.noti.strategy;

import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.util.ActivityUtils;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a title and one step. It is jumpable, and the tap pushes the account settings route
 * through the component's navigator.
 */
public class AccountSettingsStrategy implements NotiStrategy {

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        // Type 1 renders as the title row and type 2 as a text step in NotiGuideAdapter.
        items.add(new GuideItem(1, ResourceUtils.getString(ViewIds.ACCOUNT_SETTINGS_TITLE)));
        items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.ACCOUNT_SETTINGS_STEP)));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity context) {
        // An invalid activity makes the tap do nothing, so a closing page opens no new screen.
        if (ActivityUtils.isActivityValid(context)) {
            NavigationPath path = NavigationPath.fromRoute("n/ACCOUNT_SETTINGS");
            ShopeeApplication.get().getComponent().navigator().push(context, path);
        }
    }

    @Override
    public boolean isJumpable() {
        return true;
    }
}
