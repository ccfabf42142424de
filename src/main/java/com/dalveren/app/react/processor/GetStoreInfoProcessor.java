/*
 * Despite the class name, handling this message only starts an app update check. onProcess fetches
 * a Processor from the application component on every call and passes it the element. process
 * ignores the element, touches the HeartbeatTracker singleton, logs, and asks the IUpgrade service
 * to check for updates.
 */
package com.dalveren.app.react.processor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.tracking.heartbeating.HeartbeatTracker;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.web.processor.WebProcessor;
import com.dalveren.core.services.IUpgrade;
import com.dalveren.log.LogUtil;

@Deprecated
public class GetStoreInfoProcessor
  extends WebProcessor
{
  private static final long DELAY_TIME = 4000L;
  private static final String TAG = "GetStoreInfoProcessor";
  
  @Override
  public void onProcess(JsonElement element)
  {
    processor().process(element);
  }
  
  public Processor processor()
  {
    return ShopeeApplication.get().getComponent().storeInfoProcessor();
  }
  
  public static class Processor
  {
    private final EventBusWrapper mEventBus;
    
    public Processor(EventBusWrapper mEventBus)
    {
      this.mEventBus = mEventBus;
    }
    
    public void process(JsonElement element)
    {
      // The returned instance is discarded; only the getInstance call itself happens here.
      HeartbeatTracker.getInstance();
      LogUtil.info("GetStoreInfoProcessor", "checkVersionUpdate");
      ARouter.getInstance().navigation(IUpgrade.class).checkUpdate(ShopeeApplication.get());
    }
  }
}
