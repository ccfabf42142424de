/*
 * Signals that the "me" feeds page should update. onProcess ignores the element, fetches a
 * Processor from the application component, and fires the meFeedsPageUpdate notifier on the
 * injected wrapper's bus with no payload.
 */
package com.dalveren.app.react.processor;

import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.web.processor.WebProcessor;

public class ReactMeFeedsPageUpdateProcessor
  extends WebProcessor
{
  private static final String TAG = "ReactMeFeedsPageUpdateProcessor";
  
  @Override
  public void onProcess(JsonElement element)
  {
    processor().process();
  }
  
  public Processor processor()
  {
    return ShopeeApplication.get().getComponent().reactMeFeedsPageUpdateProcessor();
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
      // Unlike the name-based posts in the sibling processors, this goes through the injected
      // wrapper's bus.
      mEventBus.getBus().meFeedsPageUpdate.fire();
    }
  }
}
