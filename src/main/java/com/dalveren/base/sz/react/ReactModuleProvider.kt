/*
 * Lets a feature contribute native modules; FeaturesProvider joins every implementer's list into
 * one mutable list.
 */
package com.dalveren.base.sz.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactModuleProvider {
    fun provideReactModules(reactAppContext: ReactApplicationContext): List<NativeModule>
}
