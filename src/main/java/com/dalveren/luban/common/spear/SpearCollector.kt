/*
 * Deploys the SDK's modules: each module API gets one module instance, registered in SpearRegistry
 * both as the API's factory (read by the API facades and ModuleManager.installRegistered) and as
 * its provider (read by the modules that look each other up).
 */
package com.dalveren.luban.common.spear

import com.dalveren.luban.api.anr.AnrModuleApi
import com.dalveren.luban.api.block.BlockModuleApi
import com.dalveren.luban.api.custom.CustomModuleApi
import com.dalveren.luban.api.fps.FpsModuleApi
import com.dalveren.luban.api.fullload.FullLoadModuleApi
import com.dalveren.luban.api.image.ImageModuleApi
import com.dalveren.luban.api.io.IOModuleApi
import com.dalveren.luban.api.javacrash.JavaCrashModuleApi
import com.dalveren.luban.api.launch.LaunchModuleApi
import com.dalveren.luban.api.launch2.Launch2ModuleApi
import com.dalveren.luban.api.lcp.LcpModuleApi
import com.dalveren.luban.api.looper.LooperModuleApi
import com.dalveren.luban.api.memory.MemoryModuleApi
import com.dalveren.luban.api.nativecrash.NativeCrashModuleApi
import com.dalveren.luban.api.network.NetworkModuleApi
import com.dalveren.luban.api.nonfatal.NonFatalModuleApi
import com.dalveren.luban.api.pageloading.PageLoadingModuleApi
import com.dalveren.luban.api.rncrash2.RnCrash2ModuleApi
import com.dalveren.luban.api.rnlag.RNLagModuleApi
import com.dalveren.luban.api.storage.StorageModuleApi
import com.dalveren.luban.api.test.TestModuleApi
import com.dalveren.luban.api.ui.UIModuleApi
import com.dalveren.luban.module.NetworkModule
import com.dalveren.luban.module.anr.business.AnrModule
import com.dalveren.luban.module.block.business.BlockModule
import com.dalveren.luban.module.custom.business.CustomModule
import com.dalveren.luban.module.fps.business.FpsModule
import com.dalveren.luban.module.fullload.business.FullLoadModule
import com.dalveren.luban.module.image.business.ImageModule
import com.dalveren.luban.module.io.business.IOModule
import com.dalveren.luban.module.javacrash.business.JavaCrashModule
import com.dalveren.luban.module.launch.business.LaunchModule
import com.dalveren.luban.module.launch2.business.Launch2Module
import com.dalveren.luban.module.lcp.business.LcpModule
import com.dalveren.luban.module.looper.business.LooperModule
import com.dalveren.luban.module.memory.business.MemoryModule
import com.dalveren.luban.module.nativecrash.business.NativeCrashModule
import com.dalveren.luban.module.nonfatal.business.NonFatalModule
import com.dalveren.luban.module.pageloading.business.PageLoadingModule
import com.dalveren.luban.module.rncrash2.business.RnCrash2Module
import com.dalveren.luban.module.rnlag.business.RNLagModule
import com.dalveren.luban.module.storage.business.StorageModule
import com.dalveren.luban.module.ui.business.UIModule

object SpearCollector {

    private const val TEST_MODULE = "com.dalveren.demoluban.portal.TestModule"

    private fun <T : Any> deploy(api: Class<T>, create: () -> T) {
        val instance by lazy(create)
        SpearRegistry.registerFactory(api) { instance }
        SpearRegistry.registerProvider(api) { instance }
    }

    @JvmStatic
    fun deploy() {
        deploy(ImageModuleApi::class.java) { ImageModule() }
        deploy(LaunchModuleApi::class.java) { LaunchModule() }
        deploy(Launch2ModuleApi::class.java) { Launch2Module() }
        deploy(StorageModuleApi::class.java) { StorageModule() }
        deploy(CustomModuleApi::class.java) { CustomModule() }
        deploy(FpsModuleApi::class.java) { FpsModule() }
        deploy(BlockModuleApi::class.java) { BlockModule() }
        deploy(NonFatalModuleApi::class.java) { NonFatalModule() }
        deploy(MemoryModuleApi::class.java) { MemoryModule() }
        deploy(FullLoadModuleApi::class.java) { FullLoadModule() }
        deploy(LcpModuleApi::class.java) { LcpModule() }
        deploy(PageLoadingModuleApi::class.java) { PageLoadingModule() }
        deploy(RNLagModuleApi::class.java) { RNLagModule() }
        deploy(RnCrash2ModuleApi::class.java) { RnCrash2Module() }
        deploy(NativeCrashModuleApi::class.java) { NativeCrashModule() }
        deploy(JavaCrashModuleApi::class.java) { JavaCrashModule() }
        deploy(NetworkModuleApi::class.java) { NetworkModule() }
        deploy(UIModuleApi::class.java) { UIModule() }
        deploy(IOModuleApi::class.java) { IOModule() }
        deploy(LooperModuleApi::class.java) { LooperModule() }
        deploy(AnrModuleApi::class.java) { AnrModule() }
        // The debug portal's test module lies outside the SDK: it is deployed by reflection when present.
        runCatching { Class.forName(TEST_MODULE).asSubclass(TestModuleApi::class.java) }.getOrNull()?.let {
            deploy(TestModuleApi::class.java) { it.getDeclaredConstructor().newInstance() }
        }
    }
}
