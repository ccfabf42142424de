/*
 * Forwards a React home-page list mount notice. onProcess deserializes the element into
 * PageRecyclerViewDidMountMessage with WebRegister.GSON and fetches a Processor from the
 * application component on each call. process posts the message, wrapped in EventData, under
 * "REACT_HOME_PAGE_RV_DID_MOUNT" on the network bus. Deserialization errors are not caught and
 * propagate to the caller.
 */
package com.dalveren.app.react.processor;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.processor.WebProcessor;
import com.dalveren.app.web.protocol.notification.PageRecyclerViewDidMountMessage;

public class ReactHomePageRecyclerViewMountProcessor
  extends WebProcessor
{
  private static final String TAG = "ReactHomePageRecyclerViewMountProcessor";
  
  @Override
  public void onProcess(JsonElement element)
  {
    PageRecyclerViewDidMountMessage message = WebRegister.GSON.fromJson(element, PageRecyclerViewDidMountMessage.class);
    processor().process(message);
  }
  
  public Processor processor()
  {
    return ShopeeApplication.get().getComponent().reactHomePageRecyclerViewMountProcessor();
  }
  
  public static class Processor
  {
    private final EventBusWrapper mEventBus;
    
    public Processor(EventBusWrapper mEventBus)
    {
      this.mEventBus = mEventBus;
    }
    
    public void process(PageRecyclerViewDidMountMessage message)
    {
      // Posted by name through the static EventBus rather than the injected mEventBus, so
      // subscribers must use this exact name on the network bus.
      EventBus.post("REACT_HOME_PAGE_RV_DID_MOUNT", new EventData(message), EventBus.BusType.NETWORK_BUS);
    }
  }
}
