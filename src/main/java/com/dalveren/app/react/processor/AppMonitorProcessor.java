/*
 * Handles a web monitoring message. It re-serializes the JSON element to a string, parses it as
 * AbnormalData with the shared Gson, and reports it at once through the IMonitorManager service
 * looked up via ARouter. Any Throwable from parsing, lookup or reporting is caught and logged, so
 * onProcess does not throw.
 */
package com.dalveren.app.react.processor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.dalveren.app.web.processor.WebProcessor;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.react.sdk.util.GsonUtil;

public class AppMonitorProcessor
  extends WebProcessor
{
  private static final String TAG = "AppMonitorProcessor";
  
  @Override
  public void onProcess(JsonElement element)
  {
    try
    {
      String json = element.toString();
      AbnormalData data = GsonUtil.GSON.fromJson(json, AbnormalData.class);
      ARouter.getInstance().navigation(IMonitorManager.class).reportAbnormalImmediately(data);
      return;
    }
    catch (Throwable e)
    {
      LogUtil.logException("AppMonitorProcessor", e);
    }
  }
}
