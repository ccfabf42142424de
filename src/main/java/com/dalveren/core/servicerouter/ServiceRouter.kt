package com.dalveren.core.servicerouter

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide lookup of services by their interface: a module registers its implementation once
 * and callers get it by class; get returns null while nothing is registered.
 */
class ServiceRouter private constructor() {

    companion object {
        /** Java callers reach the router as ServiceRouter.INSTANCE. */
        @JvmField
        val INSTANCE: Companion = this

        private val services = ConcurrentHashMap<Class<*>, Any>()

        @JvmStatic
        fun <T : Any> register(type: Class<T>, service: T) {
            services[type] = service
        }

        @JvmStatic
        fun <T> get(type: Class<T>): T? {
            @Suppress("UNCHECKED_CAST")
            return services[type] as T?
        }
    }
}
