/*
 * Builds a text-only guide, a title and two steps, and opens the app's own notification setting
 * screen for a given list of integer ids. The list passed to the constructor is held in a public
 * field and sent along when the guide is opened.
 */
package com.dalveren.app.tools.noti.strategy;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.app.services.INotification;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class TwinkIdStrategy implements NotiStrategy {

  public ArrayList<Integer> notiTwinkIds = new ArrayList<>();

  /**
   * The constructor replaces the field's empty default, so a null argument leaves the field null.
   */
  public TwinkIdStrategy(ArrayList<Integer> notiTwinkIds) {
    this.notiTwinkIds = notiTwinkIds;
  }

  @Override
  public List<GuideItem> getItems() {
    List<GuideItem> items = new ArrayList<>();
    items.add(new GuideItem(1, ResourceHelper.getString(ViewIds.twinkIdGuideTitle)));
    items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.twinkIdGuideStep1)));
    items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.twinkIdGuideStep2)));
    return items;
  }

  @Override
  public void openGuide(FragmentActivity activity) {
    Intent intent = new Intent();
    // The list travels under the key "noti_twink_id", which the receiving screen must read with
    // the same key.
    intent.putExtra("noti_twink_id", notiTwinkIds);
    // The notification service is looked up through ARouter and launches its setting screen with
    // this activity and intent.
    ARouter.getInstance().navigation(INotification.class).launchNotificationSetting(activity, intent);
  }

  @Override
  public boolean isJumpable() {
    return true;
  }
}
