/*
 * Guide with a title and two steps and no fix screen: isJumpable is false, so NotiGuideActivity
 * hides its title view and never reaches openGuide from there.
 */
package com.dalveren.app.tools.noti.strategy;

import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class NoActionStrategy implements NotiStrategy {

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceUtils.getString(ViewIds.NO_ACTION_TITLE)));
        items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.NO_ACTION_STEP_1)));
        items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.NO_ACTION_STEP_2)));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity context) { }

    @Override
    public boolean isJumpable() {
        return false;
    }
}
