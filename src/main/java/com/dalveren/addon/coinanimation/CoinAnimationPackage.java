/*
 * Holds one CoinAnimator and exposes it to two hosts: a React Native package and a web bridge
 * factory. The React package's only native module is an RNCoinAnimationModule. The web factory's
 * only module is a CoinCollectBridge. Both read the animator through getAnimator, so every module
 * built from one package shares the same animator instance, which subclasses supply through the
 * constructor.
 */
package com.dalveren.addon.coinanimation;

import android.content.Context;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.coinanimation.bridge.react.RNCoinAnimationModule;
import com.dalveren.addon.coinanimation.bridge.web.CoinCollectBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.BridgeModuleFactory;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CoinAnimationPackage {

    public final CoinAnimator animator;

    public CoinAnimationPackage(CoinAnimator animator) {
        this.animator = animator;
    }

    public final CoinAnimator getAnimator() {
        return animator;
    }

    public ReactPackage createReactPackage() {
        return new ReactPackage() {

            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
                // Each call builds a new module around the shared animator.
                return CollectionsKt.<NativeModule>arrayListOf(new RNCoinAnimationModule(reactApplicationContext, getAnimator()));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
                // No view managers are registered, so React gets only the native module from this
                // package.
                return CollectionsKt.emptyList();
            }
        };
    }

    public BridgeModuleFactory createWebBridgeFactory(final Context context) {

        return new BridgeModuleFactory() {

            @Override
            public List<BridgeModule<?, ?>> getModules() {
                // Every getModules call builds a fresh bridge, bound to the captured context and
                // the shared animator.
                return CollectionsKt.<BridgeModule<?, ?>>arrayListOf(new CoinCollectBridge(context, getAnimator()));
            }

        };
    }
}
