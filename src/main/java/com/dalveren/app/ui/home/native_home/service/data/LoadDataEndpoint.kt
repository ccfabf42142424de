/*
 * Joins path and params into a URL. For example, path "/list" with params ["a=1", "b=2"] gives
 * "/list?a=1&b=2", and with no params the URL is the bare path.
 */
package com.dalveren.app.ui.home.native_home.service.data

data class LoadDataEndpoint(val path: String, val params: List<String>, val method: String) : Endpoint() {

    override val url: String
        get() {
            var res = path
            var isFirst = true
            params.forEach {
                if (isFirst) {
                    isFirst = false
                    res += "?$it"
                } else {
                    res += "&$it"
                }
            }

            return res
        }
}
