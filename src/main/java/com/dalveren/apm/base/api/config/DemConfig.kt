package com.dalveren.apm.base.api.config

/**
 * DEM reporting settings of a [UserConfig]: the upload key, whether DEM is on, the server time
 * offset and the config id.
 */
class DemConfig {
    var id: String = ""
    var publicKey: String = ""
    var publicKeyVersion: String = ""
    var enabled: Boolean = false
    var timeOffset: Long = 0
}
