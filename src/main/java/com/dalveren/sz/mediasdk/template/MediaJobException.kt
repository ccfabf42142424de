package com.dalveren.sz.mediasdk.template

/** A media job request that failed, with the provider's (or the SDK's own, e.g. -100) error code. */
class MediaJobException(val code: Int, message: String?) : Exception(message)
