package com.dalveren.logger.factory

import com.dalveren.logger.log.ContextLogger

/**
 * Supplies the ContextLogger implementation that LoggerManager hands out.
 */
interface InstanceFactory {
    fun getContextLogger(): ContextLogger
}
