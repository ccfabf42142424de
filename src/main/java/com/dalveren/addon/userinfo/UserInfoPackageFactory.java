/*
 * Exposes one UserInfoProvider to two hosts. getReactNativePackage yields a React Native package
 * with one RNUserInfoModule, and getWebBridgePackage yields a web bridge package with
 * IsLoggedInBridge and HasPasswordBridge. Each call builds fresh module instances, and all of them
 * read the same provider through getProvider, so the login and password answers stay consistent
 * across hosts.
 */
package com.dalveren.addon.userinfo;

import android.content.Context;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.userinfo.bridge.react.RNUserInfoModule;
import com.dalveren.addon.userinfo.bridge.web.HasPasswordBridge;
import com.dalveren.addon.userinfo.bridge.web.IsLoggedInBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UserInfoPackageFactory {
	private final UserInfoProvider provider;

	public UserInfoPackageFactory(UserInfoProvider provider) {
		this.provider = provider;
	}

	public final UserInfoProvider getProvider() {
		return this.provider;
	}

	public ReactPackage getReactNativePackage() {
		return new ReactPackage() {
			@Override
			public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
				// The cast fixes the element type Kotlin infers for arrayListOf, so the result
				// matches List<NativeModule>.
				return CollectionsKt.arrayListOf((NativeModule) (new RNUserInfoModule(reactContext, getProvider())));
			}

			@Override
			public List<ViewManager> createViewManagers(
					ReactApplicationContext reactContext) {
				// No native views are provided.
				return CollectionsKt.emptyList();
			}
		};
	}

	public WebBridgePackage getWebBridgePackage(final Context context) {
		return new WebBridgePackage() {
			@Override
			public List<BridgeModule<?, ?>> getModules() {
				// The casts give both bridges the common type BridgeModule<?, ?> so the list
				// matches the return type; the order is login check, then password check.
				return CollectionsKt.arrayListOf(
						(BridgeModule<?, ?>) (new IsLoggedInBridge(context, getProvider())),
						(BridgeModule<?, ?>) (new HasPasswordBridge(context, getProvider()))
				);
			}
		};
	}
}
