package com.dalveren.intercom.error

/**
 * Thrown when a module does not know the requested method name.
 */
class MethodNotFoundError : IntercomError("Method not found")
