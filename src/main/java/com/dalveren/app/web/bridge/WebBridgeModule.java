package com.dalveren.app.web.bridge;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonElement;
import com.dalveren.app.services.web.WebPageView3;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.sharing.Sharing;

/**
 * One named native function a web page can call. The bridge hands each call's message (parsed
 * into getMessageClass()) to onBridgeInvoked, with the page's promise set for the reply.
 */
public abstract class WebBridgeModule {

    private final Context context;
    private WebPageView3 view;
    private WebPromise promise;

    // Set by the component (WebBridgeModule_MembersInjector).
    public Activity mActivity;
    public UiEventBusHelper mUIEventBus;
    public Sharing sharing;

    public WebBridgeModule(Context context) {
        this.context = context;
    }

    public abstract void onInit();

    public abstract void onBridgeInvoked(Object message);

    public abstract String getBridgeName();

    /** Type the call's JSON data is read into; the raw JSON unless a module says otherwise. */
    public Class<?> getMessageClass() {
        return JsonElement.class;
    }

    public Context getContext() {
        return context;
    }

    /** The injected activity, or the context when it is one. */
    public Activity getActivity() {
        if (mActivity != null) {
            return mActivity;
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The component of the hosting screen, which injects this module's fields. */
    public WebBridgeInjector getComponent() {
        return (WebBridgeInjector) ((ComponentProvider<?>) context).getComponent();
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
