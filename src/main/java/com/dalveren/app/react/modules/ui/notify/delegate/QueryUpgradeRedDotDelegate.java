/*
 * Answers the queryUpdateRedDot request with a JSON string
 * {"status":1,"needShowUpgradeRedDot":...}, the flag taken from the upgrade service's force-update
 * check; the request body is ignored.
 */
package com.dalveren.app.react.modules.ui.notify.delegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Promise;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.core.services.IUpgrade;

public class QueryUpgradeRedDotDelegate implements INotifyActionDelegate {


  @Override
  public void action(JsonObject body, Promise promise) {
    JsonObject rsp = new JsonObject();
    rsp.addProperty("status", 1);
    rsp.addProperty("needShowUpgradeRedDot", ARouter.getInstance().navigation(IUpgrade.class).isForceUpdate(ShopeeApplication.get()));
    // The promise gets the raw JSON string, not an ApiResponse wrapper.
    promise.resolve(rsp.toString());
  }
}
