/*
 * Turns an onboarding submit message into KYC tracking calls. The element must be an object whose
 * "data" member is also an object. Its "food" and "shopeepay" flags count as set only when present
 * and equal to 1. The two flags select at most one tracking step, and a non-empty "eventName" is
 * tracked afterwards. A null element returns at once; any other failure is caught and logged with
 * the element.
 */
package com.dalveren.app.react.processor;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.app.services.kyc.IKycTracking;
import com.dalveren.app.web.processor.WebProcessor;
import com.dalveren.log.LogUtil;

public class OnBoardingSubmitProcessor
  extends WebProcessor
{
  private static final String EVENT_NAME = "eventName";
  private static final String FOOD = "food";
  private static final String SHOPEE_PAY = "shopeepay";
  
  @Override
  public void onProcess(JsonElement element)
  {
    if (element == null) {
      return;
    }
    try
    {
      // If "data" is missing, get returns null and the chained call throws; the catch below
      // handles that.
      JsonObject data = element.getAsJsonObject().get("data").getAsJsonObject();
      int food;
      boolean hasFood = data.has("food");
      int shopeePay = 1;
      if ((hasFood) && (data.get("food").getAsInt() == 1)) {
        food = 1;
      } else {
        food = 0;
      }
      if ((data.has("shopeepay")) && (data.get("shopeepay").getAsInt() == 1)) {
        shopeePay = 1;
      } else {
        shopeePay = 0;
      }
      String eventName;
      if (data.has("eventName")) {
        eventName = data.get("eventName").getAsString();
      } else {
        eventName = null;
      }
      IKycTracking tracking = ARouter.getInstance().navigation(IKycTracking.class);
      // For example, food=1 and shopeepay=1 gives trackKycDone, food alone gives trackCancel,
      // shopeepay alone gives trackVerifyStep, and neither makes no step call.
      if ((food != 0) && (shopeePay != 0)) {
        tracking.trackKycDone();
      } else if (food != 0) {
        tracking.trackCancel();
      } else if (shopeePay != 0) {
        tracking.trackVerifyStep();
      }
      // Runs whatever the flags were, so a message can produce a step call and an event call, or
      // only the event call.
      if (!TextUtils.isEmpty(eventName)) {
        tracking.trackEvent(eventName);
      }
      return;
    }
    catch (Throwable e)
    {
      // Only the element text is logged; the caught exception itself is not recorded.
      LogUtil.error("OnBoardingSubmitProcessor", "OnBoardingSubmitProcessor onProcess" + element);
    }
  }
}
