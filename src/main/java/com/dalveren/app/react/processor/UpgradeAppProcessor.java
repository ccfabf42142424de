/*
 * Shows the app update dialog on request from the web layer. onProcess ignores the element and
 * fetches a Processor from the application component. process looks up the IUpgrade service
 * through ARouter and asks it to show the update dialog, using the application as the context.
 */
package com.dalveren.app.react.processor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.web.processor.WebProcessor;
import com.dalveren.core.services.IUpgrade;

public class UpgradeAppProcessor
  extends WebProcessor
{
  @Override
  public void onProcess(JsonElement element)
  {
    processor().process();
  }
  
  public Processor processor()
  {
    return ShopeeApplication.get().getComponent().reactUpgradeAppProcessor();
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
      // The application, not an activity, is passed as the context.
      ARouter.getInstance().navigation(IUpgrade.class).showUpdateDialog(ShopeeApplication.get());
    }
  }
}
