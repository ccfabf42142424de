/*
 * Loads endpoint.1.json the same way, falling back to an empty JSONObject.
 */
package com.dalveren.library.dsmodeldownloader

import org.json.JSONObject

fun DSModelDownloader.loadEndpointJson() {
    endpointJSONResponse = loadConfigJson("endpoint.1.json")
    endpointJSON = endpointJSONResponse.output.JSON ?: JSONObject()
}
