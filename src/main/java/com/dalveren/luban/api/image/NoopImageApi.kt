/*
 * An ImageModuleApi that does nothing, used when no image module is deployed: it has no listener
 * or observer and drops every report.
 */
package com.dalveren.luban.api.image

import com.dalveren.luban.common.observer.Observer

class NoopImageApi : ImageModuleApi {
    override val imageEventListener: ImageEventListener? = null
    override val imageObserver: Observer<ImageCallback>? = null
    override fun report(imageData: ImageData) {}
}
