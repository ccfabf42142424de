/*
 * The host's feature provider of the SDK's React packages: the custom event bridge of the custom
 * module and the RN crash bridge of the RN crash module, each taken from its deployed module.
 */
package com.dalveren.luban.common.rn_bridge

import com.dalveren.base.sz.BaseFeatureProvider
import com.dalveren.base.sz.react.ReactPackageProvider
import com.dalveren.luban.api.CustomEventApi
import com.dalveren.luban.api.rncrash2.RnCrash2ModuleApi
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.facebook.react.ReactPackage

class LubanFeaturesProvider : BaseFeatureProvider(), ReactPackageProvider {

    override fun getReactPackages(): List<ReactPackage> {
        val rnCrash = SpearLoader.load(RnCrash2ModuleApi::class.java)
            ?: SpearRegistry.providers()[RnCrash2ModuleApi::class.java]?.invoke() as? RnCrash2ModuleApi
        return listOfNotNull(
            CustomEventApi().api().provideCustomFeaturesReactPackage(),
            rnCrash?.provideRNCrashFeaturesReactPackage()
        )
    }
}
