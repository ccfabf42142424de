/*
 * Exposes one DigitalSignatureProvider to two front ends: a React Native package whose single
 * native module wraps the provider, and a web bridge package of five bridge modules that each
 * receive the same provider and the caller's Context. Subclasses only supply the provider through
 * the constructor, and both package builders read it back through getProvider.
 */
package com.dalveren.addon.digitalsignature;

import android.content.Context;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.digitalsignature.bridge.react.RNDigitalSignatureModule;
import com.dalveren.addon.digitalsignature.bridge.web.GetDeviceFingerprintBridge;
import com.dalveren.addon.digitalsignature.bridge.web.GetRiskBridge;
import com.dalveren.addon.digitalsignature.bridge.web.GetSoftTokenBridge;
import com.dalveren.addon.digitalsignature.bridge.web.InitSoftTokenBridge;
import com.dalveren.addon.digitalsignature.bridge.web.PlantSeedBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class DigitalSignatureAddon {
    /**
     * Set once in the constructor and shared by every module built below; it is not null-checked
     * here.
     */
    public final DigitalSignatureProvider provider;

    public DigitalSignatureAddon(DigitalSignatureProvider provider) {
        this.provider = provider;
    }

    public final DigitalSignatureProvider getProvider() {
        return provider;
    }

    /**
     * Each call returns a new package; its native module list holds exactly one module and it
     * registers no view managers.
     */
    public ReactPackage getReactPackage() {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                return Collections.singletonList(new RNDigitalSignatureModule(reactContext, getProvider()));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                return Collections.emptyList();
            }
        };
    }

    /**
     * The anonymous package captures the context, and every getModules call builds fresh instances
     * of all five bridges.
     */
    public WebBridgePackage getWebBridgePackage(Context context) {
        return new WebBridgePackage() {
            @Override
            public List<BridgeModule<?, ?>> getModules() {
                return Arrays.asList(
                        new GetDeviceFingerprintBridge(context, getProvider()),
                        new InitSoftTokenBridge(context, getProvider()),
                        new PlantSeedBridge(context, getProvider()),
                        new GetSoftTokenBridge(context, getProvider()),
                        new GetRiskBridge(context, getProvider()));
            }
        };
    }
}
