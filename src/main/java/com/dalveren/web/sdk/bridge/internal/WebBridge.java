/*
 * The bridge between one WebView page and the native bridge modules, looked up by module name.
 * The page calls sendMsg (a JavaScript interface) with a BridgeMessage; the module named by its
 * handler name gets the data converted to its request class, and answers through the call's
 * callback id. With a whitelist set, only the modules it names are enabled. The activity hands its
 * lifecycle and results on to every module.
 */
package com.dalveren.web.sdk.bridge.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.web.sdk.bridge.module.navigation.NavigationModule;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebBridge {

  /** The name the page calls sendMsg/onHasHandler under (the page's own side is window.WebBridge). */
  public static final String JS_INTERFACE_NAME = "WebBridgeNative";

  private final Map<String, BridgeModule<?, ?>> modules;

  @Nullable private final List<String> whitelist;

  private final List<String> moduleNames;

  /** What the page answered when asked whether it has a handler, by handler id. */
  private final Map<String, Boolean> pageHandlers = new HashMap<>();

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Nullable private BridgeHandler handler;

  WebBridge(Map<String, BridgeModule<?, ?>> modules, @Nullable List<String> whitelist,
      List<String> moduleNames) {
    this.modules = modules;
    this.whitelist = whitelist;
    this.moduleNames = moduleNames;
  }

  @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
  public void attachView(WebView webView) {
    handler = new BridgeHandler(webView);
    webView.addJavascriptInterface(this, JS_INTERFACE_NAME);
    for (BridgeModule<?, ?> module : modules.values()) {
      module.attach(webView, handler);
      if (whitelist == null || whitelist.contains(module.getModuleName())) {
        module.enable();
      } else {
        module.disable();
      }
      module.onAttach(webView, this);
    }
  }

  @Nullable
  public BridgeHandler getHandler() {
    return handler;
  }

  public List<String> getModuleNames() {
    return Collections.unmodifiableList(moduleNames);
  }

  public boolean hasModule(String name) {
    return modules.containsKey(name);
  }

  @Nullable
  public Boolean pageHasHandler(String handlerId) {
    return pageHandlers.get(handlerId);
  }

  /**
   * Called by page JavaScript on a WebView thread; the module runs on the main thread. Messages
   * naming no registered module are dropped.
   */
  @JavascriptInterface
  public void sendMsg(String bridgeJsonStr) {
    BridgeMessage message = GsonHolder.gson.fromJson(bridgeJsonStr, BridgeMessage.class);
    if (message == null || message.getHandlerName() == null) {
      return;
    }
    BridgeModule<?, ?> module = modules.get(message.getHandlerName());
    if (module == null) {
      return;
    }
    mainHandler.post(() -> dispatch(module, message.getCallbackId(), message.getData()));
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void dispatch(BridgeModule module, String callbackId, @Nullable JsonElement data) {
    Object request = null;
    Class<?> requestClass = module.getRequestClass();
    if (requestClass == kotlin.Unit.class) {
      request = kotlin.Unit.INSTANCE;
    } else if (data != null && !data.isJsonNull() && requestClass != null && requestClass != Void.class) {
      if (requestClass == String.class && data.isJsonPrimitive()) {
        request = data.getAsString();
      } else if (requestClass == String.class) {
        request = data.toString();
      } else {
        request = GsonHolder.gson.fromJson(data, requestClass);
      }
    }
    module.dispatch(callbackId, request);
  }

  @JavascriptInterface
  public void onHasHandler(@Nullable String handlerId, @Nullable String hasSupport) {
    if (handlerId != null) {
      pageHandlers.put(handlerId, "1".equals(hasSupport) || "true".equalsIgnoreCase(hasSupport));
    }
  }

  public void onShowView() {
    for (BridgeModule<?, ?> module : modules.values()) {
      module.onResume();
    }
  }

  public void onHideView() {
    for (BridgeModule<?, ?> module : modules.values()) {
      module.onPause();
    }
  }

  public void onNewIntent(Intent intent) {
    for (BridgeModule<?, ?> module : modules.values()) {
      module.onNewIntent(intent);
    }
  }

  /** No module handles the back key, so the page goes back as usual. */
  public boolean onBackPressed() {
    return false;
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (BridgeModule<?, ?> module : modules.values()) {
      module.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  public void onRequestPermissionsResult(Activity activity, int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    for (BridgeModule<?, ?> module : modules.values()) {
      module.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
  }

  public void onRequestPermissionResult(Activity activity, int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
  }

  public void onDestroy() {
    for (BridgeModule<?, ?> module : modules.values()) {
      module.disable();
      module.onDetach();
    }
    handler = null;
  }

  /**
   * Collects modules by name; a later module with a name already taken replaces the earlier one.
   */
  public static class Builder {

    private final Map<String, BridgeModule<?, ?>> modules = new LinkedHashMap<>();

    @Nullable private List<String> whitelist;

    private List<String> moduleNames = new ArrayList<>();

    public Builder addModule(@Nullable BridgeModule<?, ?> module) {
      if (module != null) {
        modules.put(module.getModuleName(), module);
      }
      return this;
    }

    public Builder addPackage(@Nullable BridgeModuleProvider provider) {
      if (provider != null) {
        for (BridgeModule<?, ?> module : provider.getModules()) {
          addModule(module);
        }
      }
      return this;
    }

    public Builder addPackages(@Nullable List<? extends BridgeModuleProvider> providers) {
      if (providers != null) {
        for (BridgeModuleProvider provider : providers) {
          addPackage(provider);
        }
      }
      return this;
    }

    public Builder setNavigationModule(@Nullable NavigationModule navigationModule) {
      return addModule(navigationModule);
    }

    public Builder setBridgeWhitelist(@Nullable List<String> whitelist) {
      this.whitelist = whitelist;
      return this;
    }

    public Builder setModuleNames(List<String> moduleNames) {
      this.moduleNames = new ArrayList<>(moduleNames);
      return this;
    }

    public WebBridge build() {
      List<String> names = moduleNames.isEmpty() ? new ArrayList<>(modules.keySet()) : moduleNames;
      return new WebBridge(new LinkedHashMap<>(modules), whitelist, names);
    }
  }
}
