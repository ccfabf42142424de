/*
 * Supplies the merchant flavor core. Creating it registers a provider that builds TutorialModule
 * on request, so the tutorial module becomes reachable by name through ModuleRegistry.
 */
package com.ixbevo.merchant

import com.dalveren.base.sz.BaseFeatureProvider
import com.dalveren.base.sz.flavor.FlavorProvider
import com.dalveren.core.CoreBase
import com.dalveren.intercom.ModuleProvider
import com.dalveren.intercom.ModuleRegistry

class MerchantFeatureProvider : BaseFeatureProvider(), FlavorProvider {
    class TutorialModuleProvider : ModuleProvider {
        /**
         * Each matching call builds a new module. Because the module's init registers itself with
         * the bridge, each call also replaces the instance the bridge uses.
         */
        override fun getModule(moduleName: String): Any? {
            return when (moduleName) {
                TutorialModule.NAME -> TutorialModule()
                else -> null
            }
        }
    }

    override fun provideFlavorCore(): CoreBase {
        return MerchantFlavorCore()
    }

    init {
        ModuleRegistry.registerProvider(TutorialModuleProvider())
    }
}
