/*
 * Supplies the React Native bridge with its printer module: an EDCPrinterModule that is handed a
 * SunmiPrinterHelper built from the same React application context.
 */
package com.dalveren.android.pluginsunmiprinter

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.dalveren.android.pluginsunmiprinter.react.SunmiPrinterHelper
import com.dalveren.base.sz.BaseFeatureProvider
import com.dalveren.base.sz.react.ReactModuleProvider
import com.dalveren.react.sdk.bridge.modules.app.edcprinter.EDCPrinterModule

class SunmiPrinterProvider : BaseFeatureProvider(), ReactModuleProvider {

    override fun provideReactModules(reactAppContext: ReactApplicationContext)
            : List<NativeModule> {
        // Each call builds a new helper and module pair, so repeated calls return separate
        // instances that share only the passed context.
        return listOf<NativeModule>(
            EDCPrinterModule(reactAppContext, SunmiPrinterHelper(reactAppContext))
        )
    }

}
