/*
 * Builds an endpoint from JSON. The result is always a LoadDataEndpoint whose params are the JSON
 * "params" entries followed by extraParams.
 */
package com.dalveren.app.ui.home.native_home.service.data

import org.json.JSONObject

abstract class Endpoint {
    abstract val url : String

    companion object  {
        fun fromJson(jsonObject: JSONObject, extraParams : List<String>) : Endpoint {
            // A missing "path" or "method" becomes an empty string through optString.
            val path = jsonObject.optString("path")
            val method = jsonObject.optString("method")
            val p = ArrayList<String>()
            val paramArray = jsonObject.optJSONArray("params")
            if (paramArray != null) {
                for (i in (0 until paramArray.length())) {
                    p.add(paramArray.optString(i))
                }
            }
            p.addAll(extraParams)
            return LoadDataEndpoint(path, p, method)
        }
    }
}
