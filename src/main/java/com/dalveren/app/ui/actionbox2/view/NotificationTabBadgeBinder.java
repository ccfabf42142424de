/*
 * Routes three network-bus badge events to a NotificationTab, each carrying a NotiBadgeInfo
 * payload. The unread-count event goes to onBadgeInfoReceived, the activity badge update to
 * onBadgeInfoRefreshed, and the action-required update to onBadgeInfoChanged. Only network-bus
 * registration does anything; the UI pair is empty. The listeners are held in final fields so that
 * unregister removes the exact instances that register added.
 */
package com.dalveren.app.ui.actionbox2.view;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo;

public final class NotificationTabBadgeBinder
    implements EventRegistrar
{

    public final EventListener actionRequiredBadgeListener = new EventListener() {
        @Override
        public void onEvent(EventData event)
        {
            // A payload of another type throws ClassCastException; null is passed on to the tab.
            NotiBadgeInfo data = (NotiBadgeInfo)event.data;
            tab.onBadgeInfoChanged(data);
        }
    };
    public final EventListener activityBadgeListener = new EventListener() {
        @Override
        public void onEvent(EventData event)
        {
            NotiBadgeInfo data = (NotiBadgeInfo)event.data;
            // Activity badge updates call the refreshed callback, which is separate from the
            // action-required path above.
            tab.onBadgeInfoRefreshed(data);
        }
    };
    public final EventListener unreadCountListener = new EventListener() {
        @Override
        public void onEvent(EventData event)
        {
            NotiBadgeInfo data = (NotiBadgeInfo)event.data;
            tab.onBadgeInfoReceived(data);
        }
    };
    public final NotificationTab tab;

    public NotificationTabBadgeBinder(NotificationTab notificationTab)
    {
        tab = notificationTab;
    }

    @Override
    public void register()
    {
        // Registration order has no effect on dispatch, since each event name has its own
        // listener.
        EventBus.register("GET_NOTI_UNREAD_COUNT", unreadCountListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
        EventBus.register("ACTIVITY_BADGE_UPDATE", activityBadgeListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
        EventBus.register("ACTION_REQUIRED_BADGE_UPDATE", actionRequiredBadgeListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
    }

    /**
     * Empty because no UI-bus events are handled, so calling this method or unregisterUI has no
     * effect.
     */
    @Override
    public void registerUI()
    {
    }

    @Override
    public void unregister()
    {
        // Must use the same names, listeners and bus type as register for the removal to match.
        EventBus.unregister("GET_NOTI_UNREAD_COUNT", unreadCountListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("ACTIVITY_BADGE_UPDATE", activityBadgeListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_REQUIRED_BADGE_UPDATE", actionRequiredBadgeListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregisterUI()
    {
    }
}
