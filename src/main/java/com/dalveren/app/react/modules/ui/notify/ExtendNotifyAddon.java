/*
 * Bridges app-event notifications from React Native and web pages to a shared NotifyProvider. The
 * outer addon hands the same provider to a React Native package, whose createNativeModules builds
 * one ExtendRnNotifyModule per call, and to a web bridge package holding a NotifyWebBridge. The
 * module's notifyAppEvent parses a JSON request and may re-broadcast it to other pages according
 * to its broadcast type. When notifyType is present, it then forwards the request to the provider.
 * notifyAppForResponse instead hands the request and its promise to NotifyRspHelper, which answers
 * through a delegate chosen by notify type.
 */
package com.dalveren.app.react.modules.ui.notify;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ViewManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.notify.bridge.NotifyBridgeHost;
import com.dalveren.addon.notify.bridge.NotifyProvider;
import com.dalveren.addon.notify.bridge.web.NotifyWebBridge;
import com.dalveren.app.web.WebRegister;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.reactmanager.ReactManagerService;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

import java.util.ArrayList;
import java.util.List;

public class ExtendNotifyAddon extends NotifyBridgeHost {

  /**
   * Kept for the packages built later; the same provider object is shared by every module and web
   * bridge this addon creates.
   */
  private NotifyProvider mNotifyModuleProvider;
  /**
   * Broadcast type values compared against data.broadcastType: "1" sends to all pages, "2" sends
   * nowhere, and "3" sends to every app record whose name differs from the calling app's. Any
   * other value broadcasts nothing but still reaches the provider.
   */
  private static final String BROADCAST_ALL = "1";
  private static final String BROADCAST_NONE = "2";
  private static final String BROADCAST_EXCEPT_SOURCE = "3";
  private static final String KEY_DATA = "data";
  private static final String KEY_BROADCAST_TYPE = "broadcastType";


  public ExtendNotifyAddon(NotifyProvider notificationModuleProvider) {
    super(notificationModuleProvider);
    this.mNotifyModuleProvider = notificationModuleProvider;
  }

  @Override
  public ReactPackage getReactNativePackage() {
    // Each call returns a fresh package whose module list holds only the notify module, with no
    // view managers.
    return new ReactPackage() {
      @NonNull
      @Override
      public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        final List<NativeModule> modules = new ArrayList<>();
        modules.add(new ExtendRnNotifyModule(reactContext, mNotifyModuleProvider));
        return modules;
      }

      @NonNull
      @Override
      public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return new ArrayList<>();
      }
    };
  }

  @SuppressWarnings("unchecked")
  @Override
  public WebBridgePackage getWebBridgePackage(Context context) {
    // The web side gets its own NotifyWebBridge bound to the given context but backed by the same
    // provider as the React Native module.
    return new WebBridgePackage() {
      @Override
      public List<BridgeModule<?, ?>> getModules() {
        final List<BridgeModule<?, ?>> modules = new ArrayList<>();
        modules.add(new NotifyWebBridge(context, mNotifyModuleProvider));
        return modules;
      }
    };
  }

  @ReactModule(name = ExtendRnNotifyModule.NAME)
  public static class ExtendRnNotifyModule extends ReactContextBaseJavaModule {

    /**
     * Name under which JavaScript finds this module; getName returns it.
     */
    public static final String NAME = "GANotify";
    private static final String KEY_NOTIFY_TYPE = "notifyType";
    private final NotifyProvider provider;

    public ExtendRnNotifyModule(@Nullable ReactApplicationContext reactContext, NotifyProvider provider) {
      super(reactContext);
      this.provider = provider;
    }

    @NonNull
    @Override
    public String getName() {
      return NAME;
    }

    /**
     * Notifies other pages of an app event, broadcasting it according to the
     * broadcast type given in the request data.
     *
     * @param args: type data
     */
    @ReactMethod
    public void notifyAppEvent(String args, Promise promise) {
      // Gson returns null for an empty args string, which the null check below turns into a
      // failure response.
      JsonElement request = GsonUtil.GSON.fromJson(args, JsonElement.class);
      PromiseResolver<Object> result = new PromiseResolver<>(promise);

      if (request == null) {
        result.resolve(ApiResponse.failureWithMessage("Request must not be null"));
        return;
      }
      JsonObject body = request.getAsJsonObject();
      JsonElement dataJson = null;
      // The broadcast type defaults to "1" (all pages) unless the request has a data object with a
      // non-empty broadcastType string. For example,
      // {"notifyType":"x","data":{"broadcastType":"3"}} yields "3", while
      // {"notifyType":"x","data":"str"} keeps "1" and leaves dataJson null.
      String broadCastType = BROADCAST_ALL;

      if (body!=null
              && body.get(KEY_DATA) != null
              && body.get(KEY_DATA).isJsonObject()){

        dataJson = (JsonObject) body.get(KEY_DATA).getAsJsonObject();
        if (dataJson != null
                && dataJson.getAsJsonObject() != null
                && dataJson.getAsJsonObject().get(KEY_BROADCAST_TYPE) != null
                && !TextUtils.isEmpty(dataJson.getAsJsonObject().get(KEY_BROADCAST_TYPE).getAsString())){
          broadCastType = dataJson.getAsJsonObject().get(KEY_BROADCAST_TYPE).getAsString();
        }
      }
      if(TextUtils.isEmpty(broadCastType)){
        broadCastType = BROADCAST_ALL;
      }

      // Without notifyType the request fails with a failure response, and the provider is not called.
      if (body != null && body.get(KEY_NOTIFY_TYPE)!= null) {
        if (BROADCAST_ALL.equals(broadCastType)){
          // The data object is passed serialized, including its broadcastType key; with no data
          // object an empty string is sent.
          WebRegister.notifyRNAppEvent(body.get(KEY_NOTIFY_TYPE).getAsString(), dataJson != null ? dataJson.toString() : "");
        } else if(BROADCAST_NONE.equals(broadCastType)){
          //do nothing
        } else if(BROADCAST_EXCEPT_SOURCE.equals(broadCastType)){
          // The calling app's record is looked up from this module's React context so that its own
          // name can be skipped in the loop.
          AppRecord appRecord = ReactManagerService.get().getAppRecord(getReactApplicationContext());
          List<AppRecord> records = ReactSDK.INSTANCE.getAppRecords();
          if (records != null) {
            for (AppRecord record : records) {
              if (!TextUtils.equals(record.getName(), appRecord.getName())) {
                JsonObject json = new JsonObject();
                // Each other app gets {"type": notifyType, "data": serialized data}, with data as
                // a string such as "{\"broadcastType\":\"3\"}", emitted as didReceiveAppEvent.
                json.addProperty("type", body.get(KEY_NOTIFY_TYPE).getAsString());
                json.addProperty("data", dataJson == null ? "" : dataJson.toString());
                ReactSDK.INSTANCE.emitJsEvent(record.getName(), "didReceiveAppEvent", json.toString());
              }
            }
          }

        }

        // Runs for every broadcast type, including "2", and receives the whole request body rather
        // than only the data object.
        provider.notifyAppEvent(body.get(KEY_NOTIFY_TYPE).getAsString(), body);
        result.resolve(ApiResponse.success());
      } else {
        result.resolve(ApiResponse.failureWithMessage("notifyType must not be null"));
      }
    }

    /**
     * Passes the request to the delegate registered for its notify type,
     * which resolves the promise with the response.
     *
     * @param args: type data
     */
    @ReactMethod
    public void notifyAppForResponse(String args, Promise promise) {
      JsonElement request = GsonUtil.GSON.fromJson(args, JsonElement.class);
      PromiseResolver<Object> result = new PromiseResolver<>(promise);

      if (request == null) {
        result.resolve(ApiResponse.failureWithMessage("Request must not be null"));
        return;
      }
      JsonObject body = request.getAsJsonObject();
      if (body != null && body.get(KEY_NOTIFY_TYPE)!= null) {
        // The promise itself is passed on rather than a resolver, so on this path the delegate,
        // not this method, resolves it.
        NotifyRspHelper instance = NotifyRspHelper.getInstance();
        instance.findActionAndRsp(body.get(KEY_NOTIFY_TYPE).getAsString(), body, promise);
      } else {
        result.resolve(ApiResponse.failureWithMessage("notifyType must not be null"));
      }

    }
  }

}
