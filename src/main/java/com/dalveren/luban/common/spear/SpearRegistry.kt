/*
 * Holds the module factories and providers keyed by their API interface. Each registered factory
 * builds its instance once, so every lookup of one interface yields the same module.
 */
package com.dalveren.luban.common.spear

import java.util.concurrent.ConcurrentHashMap

object SpearRegistry {

    private val factoryMap = ConcurrentHashMap<Class<*>, () -> Any?>()
    private val providerMap = ConcurrentHashMap<Class<*>, () -> Any?>()

    val factories: Map<Class<*>, () -> Any?>
        get() = factoryMap

    @JvmStatic
    fun factories(): Map<Class<*>, () -> Any?> = factoryMap

    val providers: Map<Class<*>, () -> Any?>
        get() = providerMap

    @JvmStatic
    fun providers(): Map<Class<*>, () -> Any?> = providerMap

    @JvmStatic
    fun <T : Any> registerFactory(api: Class<T>, factory: () -> T) {
        val instance by lazy(factory)
        factoryMap[api] = { instance }
    }

    @JvmStatic
    fun <T : Any> registerProvider(api: Class<T>, provider: () -> T) {
        val instance by lazy(provider)
        providerMap[api] = { instance }
    }
}
