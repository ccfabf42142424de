/*
 * Static setters that write each dependency into the matching public field of a RatingShopeePanel.
 * Each method writes exactly one field with no checks, overwriting any earlier value and storing
 * null as given.
 */
package com.dalveren.app.ui.actionbox.actionrequired;

import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.domain.interactor.UpdateRatingStatusInteractor;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;


public final class RatingShopeePanelMembersInjector {
  public static void injectActionHandler(RatingShopeePanel instance, Navigator actionHandler) {
    instance.actionHandler = actionHandler;
  }

  public static void injectShopStore(RatingShopeePanel instance, RatingShopeeStore shopStore) {
    instance.shopStore = shopStore;
  }

  public static void injectRatingInteractor(
      RatingShopeePanel instance, UpdateRatingStatusInteractor ratingInteractor) {
    instance.ratingInteractor = ratingInteractor;
  }

  public static void injectDataHelper(RatingShopeePanel instance, UiEventBusHelper dataHelper) {
    instance.dataHelper = dataHelper;
  }
}
