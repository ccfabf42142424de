package com.dalveren.app.web.bridge;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.app.services.web.WebPageView3;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.sharing.Sharing;
import com.dalveren.web.sdk.bridge.internal.BridgeHandler;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

/**
 * One named native function a web page can call. The web bridge hands each call's message (parsed
 * into getMessageClass()) to onBridgeInvoked, with the promise of that call set for the reply.
 */
public abstract class WebBridgeModule extends BridgeModule<Object, JsonObject> {

    private WebPageView3 view;
    private WebPromise promise;

    // Set by the component (WebBridgeModule_MembersInjector).
    public Activity mActivity;
    public UiEventBusHelper mUIEventBus;
    public Sharing sharing;

    public WebBridgeModule(Context context) {
        super(context, Object.class, JsonObject.class);
    }

    @NonNull
    @Override
    public String getModuleName() {
        return getBridgeName();
    }

    @Override
    public Class getRequestClass() {
        return getMessageClass();
    }

    /** Runs onInit once the module is attached to a page. */
    @Override
    public void attach(WebView webView, BridgeHandler handler) {
        super.attach(webView, handler);
        onInit();
    }

    /** A call from the page: its reply goes back through this module. */
    @Override
    public void onBridgeCalled(Object params) {
        setPromise(new WebPromise(this));
        onBridgeInvoked(params);
    }

    public abstract void onInit();

    public abstract void onBridgeInvoked(Object message);

    public abstract String getBridgeName();

    /** Type the call's JSON data is read into; the raw JSON unless a module says otherwise. */
    public Class<?> getMessageClass() {
        return JsonElement.class;
    }

    /** The injected activity, or the context when it is one. */
    public Activity getActivity() {
        if (mActivity != null) {
            return mActivity;
        }
        return getContext() instanceof Activity ? (Activity) getContext() : null;
    }

    /** The component of the hosting screen, which injects this module's fields. */
    public WebBridgeInjector getComponent() {
        return (WebBridgeInjector) ((ComponentProvider<?>) getContext()).getComponent();
    }

    public WebPageView3 getView() {
        return view;
    }

    public void setView(WebPageView3 view) {
        this.view = view;
    }

    /** The reply channel of the call being handled; null outside a call. */
    public WebPromise getPromise() {
        return promise;
    }

    public void setPromise(WebPromise promise) {
        this.promise = promise;
    }
}
