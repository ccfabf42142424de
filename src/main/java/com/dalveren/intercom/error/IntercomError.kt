package com.dalveren.intercom.error

/**
 * IntercomError represents an error that can be thrown in the Intercom.
 */
open class IntercomError(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
