/*
 * Gets and sets networkConfig on the wrapped DSModelDownloader; both accessors are open.
 */
package com.dalveren.library.dsmodeldownloader

open class NetworkConfigReference(private val receiver: DSModelDownloader) {
    open fun get(): NetworkConfig = receiver.networkConfig
    open fun set(value: NetworkConfig) {
        receiver.networkConfig = value
    }
}
