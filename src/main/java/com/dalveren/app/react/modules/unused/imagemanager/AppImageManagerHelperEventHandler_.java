/*
 * Connects the event bus to ImageManagerHelper. register subscribes one subscriber under
 * "WEB_IMAGE_SAVE" on the network bus. Each event's data is then passed to onImageSaved.
 * unregister removes that same subscriber instance, so both calls must go to the same handler
 * object. The UI variants do nothing.
 */
package com.dalveren.app.react.modules.unused.imagemanager;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

public final class AppImageManagerHelperEventHandler_
    implements EventHandler
{
    private final ImageManagerHelper instance;
    private final EventSubscriber onImageSavedSubscriber_ = new EventSubscriber()
    {
        @Override
        public void onEvent(EventData event)
        {
            // The event payload must be a Pair, or this cast throws inside the bus callback; the
            // generic types are not checked here.
            Pair data = (Pair)event.data;
            instance.onImageSaved(data);
        }
    };
    
    public AppImageManagerHelperEventHandler_(ImageManagerHelper instance)
    {
        this.instance = instance;
    }
    
    @Override
    public void register()
    {
        EventBus.register("WEB_IMAGE_SAVE", onImageSavedSubscriber_, EventBus.BusType.NETWORK_BUS);
    }
    
    @Override
    public void registerUI() {}
    
    @Override
    public void unregister()
    {
        EventBus.unregister("WEB_IMAGE_SAVE", onImageSavedSubscriber_, EventBus.BusType.NETWORK_BUS);
    }
    
    @Override
    public void unregisterUI() {}
}
