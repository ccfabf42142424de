/*
 * Announces that a React page has mounted. onProcess deserializes the element into
 * PageDidMountMessage with WebRegister.GSON and fetches a Processor from the application
 * component. process stores the message's React tag on the bus's reactPageDidMount notifier and
 * then fires it.
 */
package com.dalveren.app.react.processor;

import com.ixtefen.android.appkit.eventbus.EventNotifier;
import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.processor.WebProcessor;
import com.dalveren.app.web.protocol.notification.PageDidMountMessage;

public class ReactPageDidMountProcessor
  extends WebProcessor
{
  private static final String TAG = "ReactPageDidMountProcessor";
  
  @Override
  public void onProcess(JsonElement element)
  {
    PageDidMountMessage message = WebRegister.GSON.fromJson(element, PageDidMountMessage.class);
    processor().process(message);
  }
  
  public Processor processor()
  {
    return ShopeeApplication.get().getComponent().reactPageDidMountProcessor();
  }
  
  public static class Processor
  {
    private final EventBusWrapper mEventBus;
    
    public Processor(EventBusWrapper mEventBus)
    {
      this.mEventBus = mEventBus;
    }
    
    public void process(PageDidMountMessage message)
    {
      EventNotifier<Integer> notifier = mEventBus.getBus().reactPageDidMount;
      // The tag is set before fire, so the notifier carries this page's tag when it fires.
      notifier.setData(message.getReactTag());
      notifier.fire();
    }
  }
}
