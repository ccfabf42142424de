/*
 * Declares the injection entry points that bridge modules call from their own constructors. Each
 * contact module casts its context to ComponentProvider, treats its component as this interface
 * and passes itself in. That fills the module's @Inject fields before any bridge call can reach
 * it.
 */
package com.dalveren.app.web2.bridge

import com.dalveren.app.web.bridge.modules.FacebookConnectAccountModule
import com.dalveren.app.web.bridge.modules.FacebookConnectStatusModule
import com.dalveren.app.web.bridge.modules.NavigateAppRLModule
import com.dalveren.app.web.bridge.modules.RequestAuthCodeFromCoreAuthModule
import com.dalveren.app.web2.bridge.friends.AddContactModule
import com.dalveren.app.web2.bridge.friends.GetContactListModule
import com.dalveren.app.web2.bridge.friends.SyncContactModule
import com.dalveren.app.web2.bridge.navigate.AppPathNavigateBridge
import com.dalveren.app.web2.bridge.navigate.HomeIntentBridge
import com.dalveren.app.web2.bridge.navigate.WebPageNavigateBridge
import com.dalveren.app.web2.bridge.shake.ShakeStatusModule
import com.dalveren.app.web2.bridge.shake.StartShakeModule

interface WebBridgeSdkInjector {
    /**
     * Each method takes one concrete module type, so every module class needs its own entry here
     * to get its fields filled.
     */
    fun injectAddContactModule(module: AddContactModule)
    fun injectGetContactListModule(module: GetContactListModule)
    fun injectSyncContactModule(module: SyncContactModule)
    fun injectNavigateModule(module: AppPathNavigateBridge)

    fun injectShakeModule(module: StartShakeModule)
    fun injectNavigateEventModule(module: WebPageNavigateBridge)
    fun injectNavigateHandler(module: HomeIntentBridge)
    fun injectShakeEventModule(module: ShakeStatusModule)

    // The web bridge modules (WebBridgeModule) with fields of their own.
    fun inject(module: NavigateAppRLModule)
    /**
     * The inject overloads are picked by the argument's static type at compile time, so the
     * declared module type decides which members get filled.
     */
    fun inject(module: FacebookConnectStatusModule)
    fun inject(module: FacebookConnectAccountModule)
    fun inject(module: RequestAuthCodeFromCoreAuthModule)
}
