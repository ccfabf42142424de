/*
 * Handles new-item notifications by passing each one, with an item type, to a shared handler from
 * the application component. The handler acts only when the region config does not hide the
 * timeline and the type is 28. In that case it gives the notification time to the follow counter
 * and emits "FEED_ON_NEW_RED_DOT".
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.viewmodel.FollowCounter;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.protocol.action.Notification;

public class NewItemProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    ShopeeApplication.get().getComponent().newItemProcessor().handle(data, getItemType());
  }

  /**
   * Subclasses override this; the default of 14 fails the check in handle, so plain new-item
   * notifications change nothing.
   */
  public int getItemType() {
    return 14;
  }

  public static class NewItemHandler {

    public final FollowCounter followCounter;
    public final RegionConfigStore regionConfigStore;
    public final EventBusWrapper eventBus;

    public NewItemHandler(
        FollowCounter followCounter,
        RegionConfigStore regionConfigStore,
        EventBusWrapper eventBus) {
      this.followCounter = followCounter;
      this.regionConfigStore = regionConfigStore;
      this.eventBus = eventBus;
    }

    public void handle(Notification data, int itemType) {
      if (!regionConfigStore.getRegionConfig().hideTimeline()) {
        // only the feed item type raises the feed red dot
        if (itemType == 28) {
          // The counter is updated before the event is emitted, so listeners see the new value.
          followCounter.onReceiveNewRedDot(DataMapper.intOrMinusOne(data.notification_time));
          eventBus.register("FEED_ON_NEW_RED_DOT", new com.ixtefen.android.appkit.eventbus.EventData());
        }
      }
    }
  }
}
