/*
 * Gathers plug-in features whose class names are given at startup, builds each by reflection into
 * one shared list, and forwards every provider call to the loaded features that implement it.
 * Callers run initFromClassNames or loadProviders first. Each aggregate method then joins the
 * matching features' results in load order, and gives an empty list when none match. The flavor
 * core is the exception: it comes only from the first FlavorProvider.
 */
package com.dalveren.base.sz

import android.app.Application
import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.dalveren.base.sz.flavor.FlavorProvider
import com.dalveren.base.sz.react.ReactModuleProvider
import com.dalveren.base.sz.react.ReactPackageProvider
import com.dalveren.base.sz.react.ReactViewManagerProvider
import com.dalveren.base.sz.shopeesdk.ShopeeSdkRouteProvider
import com.dalveren.base.sz.web.WebBridgeProvider
import com.dalveren.core.CoreBase
import com.dalveren.log.LogUtil
import com.dalveren.sdk.routing.Route
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import kotlin.jvm.JvmStatic

object FeaturesProvider : ReactViewManagerProvider,
    ReactModuleProvider,
    ReactPackageProvider,
    WebBridgeProvider,
    ShopeeSdkRouteProvider,
    FlavorProvider {

    /**
     * Repeated loadProviders calls append to this list, so a class that is named twice gives two
     * instances.
     */
    val featureProviders = mutableListOf<BaseFeatureProvider>()

    @JvmStatic
    fun initFromClassNames(app: Application, pluginFeatureClassListString: String?) {
        // Null or whitespace-only input loads nothing, so every aggregate list stays empty.
        if (pluginFeatureClassListString == null || pluginFeatureClassListString.isBlank()) {
            return
        }
        // Splits on commas only and keeps any spaces as part of each name, so "a.B, c.D" yields
        // "a.B" and " c.D".
        loadProviders(app, pluginFeatureClassListString.split(","))
    }

    @JvmStatic
    fun loadProviders(app: Application, pluginFeatureClassList: List<String>) {
        pluginFeatureClassList.forEach {
            runCatching {
                // Each class needs an accessible no-argument constructor and must be a
                // BaseFeatureProvider. A missing class, a failed construction or a failed cast is
                // logged and skipped, and the remaining names still load.
                featureProviders.add(Class.forName(it).newInstance() as BaseFeatureProvider)
            }.onFailure { ex -> LogUtil.logException("FeaturesProvider", ex) }
        }
        // Runs only after every name has been tried, and covers the whole list, not just the
        // entries added by this call.
        featureProviders.forEach { it.init(app) }
    }

    override fun getReactPackages(): List<ReactPackage> = mutableListOf<ReactPackage>().apply {
        featureProviders.forEach {
            if (it is ReactPackageProvider) addAll(it.getReactPackages())
        }
    }

    override fun createViewManagers(reactAppContext: ReactApplicationContext): MutableList<ViewManager<*, *>> = mutableListOf<ViewManager<*, *>>().apply {
        featureProviders.forEach {
            if (it is ReactViewManagerProvider) addAll(it.createViewManagers(reactAppContext))
        }
    }

    override fun createWebBridges(context: Context): MutableList<WebBridgeModule> = mutableListOf<WebBridgeModule>().apply {
        featureProviders.forEach {
            if (it is WebBridgeProvider) addAll(it.createWebBridges(context))
        }
    }

    override fun getSdkRoutes(unsupportedSdkRouterErrorMessage: String): MutableList<Route> = mutableListOf<Route>().apply {
        featureProviders.forEach {
            if (it is ShopeeSdkRouteProvider) addAll(it.getSdkRoutes(unsupportedSdkRouterErrorMessage))
        }
    }

    override fun provideFlavorCore(): CoreBase {
        // Throws NoSuchElementException if no loaded feature is a FlavorProvider; when several
        // are, the earliest loaded one wins.
        return featureProviders.first { it is FlavorProvider }.let { (it as FlavorProvider).provideFlavorCore() }
    }

    override fun provideReactModules(reactAppContext: ReactApplicationContext): MutableList<NativeModule> = mutableListOf<NativeModule>().apply {
        featureProviders.forEach { provider ->
            if (provider is ReactModuleProvider) addAll(provider.provideReactModules(reactAppContext))
        }
    }
}
