/*
 * Bridges event bus messages to an ActionBoxController by holding one listener per event and
 * forwarding each payload to the matching controller method. register and unregister attach and
 * detach the three network-bus listeners, and registerUI and unregisterUI do the same for the
 * single UI-bus read-all listener, so each pair must be called symmetrically. The listeners are
 * kept in final fields so that unregister passes the same instances that register added.
 */
package com.dalveren.app.ui.actionbox2.presenter;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;

import java.util.List;
import java.util.Map;

public final class BuyerActionBoxPresenter implements EventRegistrar {
    public final EventListener savedListener = new EventListener() {
        @Override
        public void onEvent(EventData event)
        {
            // The payload must be an Integer: any other type throws ClassCastException, and a null
            // payload throws NullPointerException on unboxing.
            int result = ((Integer)event.data).intValue();
            actionPresenter.onProbeResult(result);
        }
    };
    public final EventListener contentLoadListener = new EventListener() {
        @Override
        public void onEvent(EventData event)
        {
            // Unchecked cast: any Map, or null, is handed on as is, and key and value types are
            // not checked here.
            Map map = (Map)event.data;
            actionPresenter.onProbeContentLoad(map);
        }
    };
    public final EventListener localProbeListener = new EventListener() {
        @Override
        public void onEvent(EventData event)
        {
            // Same pattern as above for a List payload; a non-List payload throws
            // ClassCastException.
            List list = (List)event.data;
            actionPresenter.onActivityLoad(list);
        }
    };
    public final EventListener readAllListener = new EventListener() {
        @Override
        public void onEvent(EventData event)
        {
            // The payload is ignored; only the arrival of the event matters.
            actionPresenter.onOrderReadAll();
        }
    };
    public final ActionBoxController actionPresenter;

    public BuyerActionBoxPresenter(ActionBoxController actionBoxController)
    {
        actionPresenter = actionBoxController;
    }

    @Override
    public void register()
    {
        // All three events are on the network bus; unregister must remove the same three names
        // with the same bus type, or the listeners stay attached.
        EventBus.register("ACTIVITY_LIST_SAVED", savedListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
        EventBus.register("ACTION_PROBE_CONTENT_LOAD", contentLoadListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
        EventBus.register("ACTIVITY_LIST_LOCAL_PROBE", localProbeListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI()
    {
        // The read-all event arrives on the UI bus, so it is handled by the separate
        // registerUI/unregisterUI pair.
        EventBus.register("ON_BUYER_ORDER_READ_ALL", readAllListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.UI_BUS);
    }

    @Override
    public void unregister()
    {
        EventBus.unregister("ACTIVITY_LIST_SAVED", savedListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_PROBE_CONTENT_LOAD", contentLoadListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("ACTIVITY_LIST_LOCAL_PROBE", localProbeListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregisterUI()
    {
        EventBus.unregister("ON_BUYER_ORDER_READ_ALL", readAllListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.UI_BUS);
    }
}
