/*
 * Relays a floating-banner show message from the web layer. onProcess deserializes the element
 * into FloatingWindowShowMessage with WebRegister.GSON and fetches a Processor from the
 * application component. process then posts that message, wrapped in EventData, under
 * "HOME_FLOATING_BANNER_WILL_SHOW" on the network bus. Parse errors are not caught here and reach
 * the caller.
 */
package com.dalveren.app.react.processor;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.processor.WebProcessor;
import com.dalveren.app.web.protocol.notification.FloatingWindowShowMessage;

public class HomeFloatingBannerWillShowProcessor
  extends WebProcessor
{
  private static final String TAG = "HomeFloatingBannerWillShowProcessor";
  
  @Override
  public void onProcess(JsonElement element)
  {
    FloatingWindowShowMessage message = WebRegister.GSON.fromJson(element, FloatingWindowShowMessage.class);
    processor().process(message);
  }
  
  public Processor processor()
  {
    return ShopeeApplication.get().getComponent().reactHomeFloatingBannerWillShowProcessor();
  }
  
  public static class Processor
  {
    private final EventBusWrapper mEventBus;
    
    public Processor(EventBusWrapper mEventBus)
    {
      this.mEventBus = mEventBus;
    }
    
    public void process(FloatingWindowShowMessage message)
    {
      // The post goes through the static EventBus by name, not through mEventBus. Listeners must
      // subscribe to this exact name on the network bus.
      EventBus.post("HOME_FLOATING_BANNER_WILL_SHOW", new EventData(message), EventBus.BusType.NETWORK_BUS);
    }
  }
}
