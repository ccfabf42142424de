package com.dalveren.app.network.request.extended.clientstats

import com.google.gson.Gson
import okio.ByteString

/**
 * The device, network, location and app identifiers sent with CMD_CLIENT_STATS. The protocol of
 * this first commit has no message for the device info, so toProtobuf gives the stats as UTF-8
 * JSON bytes for the request's device_info field.
 */
data class ClientStats(
    val deviceId: String?,
    val brand: String?,
    val appVersionCode: Int,
    val model: String?,
    val androidId: String?,
    val rooted: Boolean,
    val fingerprint: String?,
    val fingerprintTampered: Boolean,
    val tamperedFingerprint: String?,
    val longitude: Float,
    val latitude: Float,
    val locationStatus: Int,
    val platform: Int,
    val channel: String?,
    val systemVersion: String?,
    val buildVersion: String?,
    val appVersion: String?,
    val networkOperator: String?,
    val simOperator: String?,
    val networkType: String?,
    val netMode: String?,
    val rnVersion: Int,
    val systemName: String?,
    val deviceFingerprint: String?,
    val bundleId: String?,
    val vpnStatus: Boolean,
    val macAddress: String?,
    val securityToken: String?
) {
    fun toProtobuf(): ByteString = ByteString.encodeUtf8(Gson().toJson(this))
}
