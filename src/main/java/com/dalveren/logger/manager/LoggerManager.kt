/*
 * Global logger access: instanceFactory must be set before getLogger, which otherwise throws
 * IllegalStateException; each call asks the factory again.
 */
package com.dalveren.logger.manager

import com.dalveren.logger.factory.InstanceFactory
import com.dalveren.logger.log.ContextLogger
import kotlin.jvm.JvmStatic

object LoggerManager {

    @JvmField
    var instanceFactory: InstanceFactory? = null

    @JvmStatic
    fun getLogger(): ContextLogger = instanceFactory?.getContextLogger() ?: throw IllegalStateException("InstanceFactory not set!")
}
