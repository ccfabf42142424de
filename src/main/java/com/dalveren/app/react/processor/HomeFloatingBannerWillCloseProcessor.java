package com.dalveren.app.react.processor;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.web.processor.WebProcessor;

public class HomeFloatingBannerWillCloseProcessor
  extends WebProcessor
{
  private static final String TAG = "HomeFloatingBannerWillCloseProcessor";
  
  @Override
  public void onProcess(JsonElement element)
  {
    // The JSON payload is ignored. Only the signal itself is forwarded.
    processor().process();
  }
  
  public Processor processor()
  {
    return ShopeeApplication.get().getComponent().reactHomeFloatingBannerWillCloseProcessor();
  }
  
  public static class Processor
  {
    private final EventBusWrapper mEventBus;
    
    public Processor(EventBusWrapper mEventBus)
    {
      this.mEventBus = mEventBus;
    }
    
    public void process()
    {
      // This posts an empty EventData on the network bus by name rather than through
      // mEventBus. Listeners must subscribe to "HOME_FLOATING_BANNER_WILL_CLOSE" on that bus.
      EventBus.post("HOME_FLOATING_BANNER_WILL_CLOSE", new EventData(), EventBus.BusType.NETWORK_BUS);
    }
  }
}
