package com.dalveren.intercom.error

/**
 * Thrown when no registered module answers to the requested name.
 */
class ModuleNotFoundError : IntercomError("Module not found")
