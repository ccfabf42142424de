/*
 * Holds a proxy host and port, serializes them to a two-key JSON object and compares instances by
 * both fields.
 */
package com.dalveren.libdeviceinfo.device

import org.json.JSONObject

class ProxyInfo(val host: String, val port: Int) {

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("host", host)
            jsonObject.put("port", port)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProxyInfo) return false
        return host == other.host && port == other.port
    }

    override fun hashCode(): Int {
        // The host hash is multiplied by 31 and the port is added. For example, a host hashing to
        // 10 with port 8080 gives 8390.
        return host.hashCode() * 31 + port
    }

    override fun toString(): String {
        return "ProxyInfo(host=$host, port=$port)"
    }
}
