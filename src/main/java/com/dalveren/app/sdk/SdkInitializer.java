/*
 * Builds the SDK dependency component from the application's component and an AppSdkModules,
 * injects its own public fields from that component, and publishes the injected SdkModules to
 * SdkRegistry. The constructor and reinitialize run the same steps, and reinitialize swaps in a
 * fresh component and modules on the same object. registerRoutes is a separate call; neither
 * construction nor reinitialize runs it.
 */
package com.dalveren.app.sdk;

import com.dalveren.app.AppStrings;
import com.dalveren.app.application.RouteRegistry;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.domain.interactor.SdkChatInteractor;
import com.dalveren.app.domain.interactor.SdkConversationInteractor;
import com.dalveren.app.sdk.dagger2.AppSdkModules;
import com.dalveren.app.sdk.dagger2.SdkComponent;
import com.dalveren.app.sdk.dagger2.SdkComponentFactory;
import com.dalveren.app.util.ListUtils;
import com.dalveren.base.sz.FeaturesProvider;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.chat.ChatManager;
import com.dalveren.sdk.modules.chat.internal.ChatListener;
import com.dalveren.sdk.routing.Route;
import com.dalveren.sdk.routing.SdkRoute;
import com.ixtefen.android.appkit.tools.ResourceUtils;

import java.util.List;

import dagger.Lazy;

public class SdkInitializer {

    public ShopeeApplication application;
    public Lazy<SdkChatInteractor> lazyChatInteractor;
    public Lazy<SdkConversationInteractor> lazyConversationInteractor;
    public SdkComponent component;
    public SdkModules sdkModule;

    /**
     * Public and assignable, and the constructor is public too, so getInstance guarantees one
     * instance only among its own callers.
     */
    public static SdkInitializer instance;

    /**
     * Synchronized on the class, so concurrent first calls build one instance; construction,
     * including the registry update, happens inside the lock.
     */
    public static synchronized SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    public SdkInitializer() {
        SdkComponentFactory.Builder sdkComponentBuilder = SdkComponentFactory.builder();
        // Both builder inputs come from the application singleton, so it and its component must be
        // ready before the first instance is built.
        sdkComponentBuilder.appComponent(ShopeeApplication.get().getComponent());
        sdkComponentBuilder.sdkModules(new AppSdkModules(ShopeeApplication.get()));
        component = sdkComponentBuilder.build();
        // Must run before SdkRegistry.setModules, which receives sdkModule as filled in by injection.
        component.inject(this);

        SdkRegistry.setModules(sdkModule);
    }

    public void registerRoutes() {
        // Each route the features give goes to SdkRegistry, and each BaseRoute of an SdkRoute to
        // RouteRegistry; an empty list skips registration.
        List<Route> routes = FeaturesProvider.INSTANCE.getSdkRoutes(ResourceUtils.getString(AppStrings.sdk_routes));
        if (!ListUtils.isEmpty(routes)) {
            for (Route r : routes) {
                SdkRegistry.addRoute(r);

                if (r instanceof SdkRoute) {
                    for (BaseRoute l : ((SdkRoute) r).getRoutes()) {
                        RouteRegistry.registerNavigator(l);
                    }
                }
            }
        }

        // Runs whether or not any routes were registered; the listener overrides no method.
        ChatManager.getInstance().setListener(new ChatListener() {
        });
    }

    /**
     * Replaces component and sdkModule, then publishes the new modules; routes and the chat
     * listener set earlier are left as they are.
     */
    public void reinitialize() {
        SdkComponentFactory.Builder sdkComponentBuilder = SdkComponentFactory.builder();
        sdkComponentBuilder.appComponent(ShopeeApplication.get().getComponent());
        sdkComponentBuilder.sdkModules(new AppSdkModules(ShopeeApplication.get()));
        component = sdkComponentBuilder.build();
        component.inject(this);
        SdkRegistry.setModules(sdkModule);
    }

}
