/*
 * Routes response-style notify requests to a delegate keyed by notify type, held in a single
 * lazily created instance. The map is filled once in the private constructor with one entry,
 * queryUpdateRedDot, and findActionAndRsp only reads it afterwards.
 */
package com.dalveren.app.react.modules.ui.notify;

import com.facebook.react.bridge.Promise;
import com.google.gson.JsonObject;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.app.react.modules.ui.notify.delegate.INotifyActionDelegate;
import com.dalveren.app.react.modules.ui.notify.delegate.QueryUpgradeRedDotDelegate;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;

import java.util.HashMap;
import java.util.Map;

public class NotifyRspHelper {

  private Map<String, INotifyActionDelegate> delegateMap = new HashMap<>();

  /**
   * volatile lets the double-checked locking in getInstance publish a fully built instance, so the
   * map is set up before other threads see it.
   */
  private static volatile NotifyRspHelper mInstance;
  private NotifyRspHelper() {
    delegateMap.put("queryUpdateRedDot", new QueryUpgradeRedDotDelegate());
  }

  public static NotifyRspHelper getInstance() {
    if (mInstance == null) {
      synchronized (NotifyRspHelper.class) {
        if (mInstance == null) {
          mInstance = new NotifyRspHelper();
        }
      }
    }
    return mInstance;
  }

  public void findActionAndRsp(String type, JsonObject args, Promise promise) {
    // A type with no registered delegate resolves with a failure response, as the module does.
    INotifyActionDelegate iNotifyAction = delegateMap.get(type);
    if (iNotifyAction != null) {
      iNotifyAction.action(args, promise);
    } else {
      new PromiseResolver<>(promise).resolve(ApiResponse.failureWithMessage("No delegate registered for notify type: " + type));
    }
  }
}
