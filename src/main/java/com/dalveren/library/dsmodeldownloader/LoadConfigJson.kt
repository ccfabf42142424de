/*
 * Loads config.1.json, keeping the response and its JSON or an empty object.
 */
package com.dalveren.library.dsmodeldownloader

import org.json.JSONObject

fun DSModelDownloader.loadConfigJson() {
    configJSONResponse = loadConfigJson("config.1.json")
    configJSON = configJSONResponse.output.JSON ?: JSONObject()
}
