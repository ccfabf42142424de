/*
 * Turns a component's JSON into two maps keyed by endpoint name: loaded data from "data" and
 * endpoints from "load_data_endpoint". An endpoint stays pending until its key has data. putData
 * fills that data in, both in raw and in the map, so later getPendingEndpoints and isComplete
 * calls see it.
 */
package com.dalveren.app.ui.home.native_home.service.data

import org.json.JSONObject

data class ComponentData(val componentId: String, val raw: JSONObject) {

    /**
     * These maps are not part of the data class's equals or hashCode, which use only componentId
     * and raw.
     */
    private val dataMap = HashMap<String, JSONObject>()
    private val endpointMap = HashMap<String, Endpoint>()

    init {

        val dataJson = raw.optJSONObject("data")
        if (dataJson != null) {
            val keys = dataJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = dataJson.optJSONObject(key)  // TODO: Now we only support map
                if (value != null) {
                    dataMap[key] = value
                }
            }
        }

        val loadEndpoint = raw.optJSONObject("load_data_endpoint")
        if (loadEndpoint != null) {
            val keys = loadEndpoint.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = loadEndpoint.optJSONObject(key) // TODO: Only support Map now
                if (value != null) {
                    endpointMap[key] = Endpoint.fromJson(value, emptyList())
                }
            }
        }

    }

    fun getPendingEndpoints(): Map<String, Endpoint> {
        val res = HashMap<String, Endpoint>()
        endpointMap.keys.forEach {
            if (!dataMap.containsKey(it)) {
                endpointMap[it]?.let {endpoint -> res[it] = endpoint}
            }
        }

        return res
    }

    fun isComplete(): Boolean {
        // Returns false when no endpoints were declared, even though nothing is then pending.
        return getPendingEndpoints().isEmpty() && (endpointMap.size > 0)
    }

    fun putData(endpointKey: String, jsonObject: JSONObject) {
        // Does nothing if raw has no "data" object. The stored value wraps the payload under its
        // own "data" key.
        raw.optJSONObject("data")?.let {
            val obj = JSONObject()
            obj.put("data", jsonObject)
            it.put(endpointKey, obj)
            dataMap.put(endpointKey, obj)
        }
    }
}
