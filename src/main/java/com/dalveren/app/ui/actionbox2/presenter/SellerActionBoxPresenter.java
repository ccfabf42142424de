/*
 * Connects two event bus events to a SellerNotificationPresenter. The network-bus content-load
 * event forwards its Map payload, and the UI-bus read-all event triggers onOrderReadAll.
 * register/unregister and registerUI/unregisterUI are paired per bus, and the final listener
 * fields ensure removal uses the same instances as addition.
 */
package com.dalveren.app.ui.actionbox2.presenter;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;

import java.util.Map;

public final class SellerActionBoxPresenter implements EventRegistrar {
    public final EventListener contentLoadListener = new EventListener() {
        @Override
        public void onEvent(EventData event)
        {
            // Unchecked cast: a non-Map payload throws ClassCastException, and null is passed
            // through unchanged.
            Map data = (Map)event.data;
            sellerPresenter.onProbeContentLoad(data);
        }
    };
    public final EventListener readAllListener = new EventListener() {
        @Override
        public void onEvent(EventData event)
        {
            // The payload is ignored; only the arrival of the event matters.
            sellerPresenter.onOrderReadAll();
        }
    };
    public final SellerNotificationPresenter sellerPresenter;

    public SellerActionBoxPresenter(SellerNotificationPresenter sellerNotificationPresenter)
    {
        sellerPresenter = sellerNotificationPresenter;
    }

    @Override
    public void register()
    {
        // Uses the seller-specific event name, so buyer content-load events do not reach this
        // presenter.
        EventBus.register("SELLER_ACTION_PROBE_CONTENT_LOAD", contentLoadListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI()
    {
        EventBus.register("ON_SELLER_UPDATES_READ_ALL", readAllListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.UI_BUS);
    }

    @Override
    public void unregister()
    {
        EventBus.unregister("SELLER_ACTION_PROBE_CONTENT_LOAD", contentLoadListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregisterUI()
    {
        EventBus.unregister("ON_SELLER_UPDATES_READ_ALL", readAllListener, com.ixtefen.android.appkit.eventbus.EventBus.BusType.UI_BUS);
    }
}
