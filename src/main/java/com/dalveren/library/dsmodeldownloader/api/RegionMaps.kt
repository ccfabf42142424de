package com.dalveren.library.dsmodeldownloader.api

/**
 * Host parts of the mall endpoint, "https://mall." + environment + region: each value carries its
 * own dots, the live environment adds nothing.
 */
object RegionMaps {

    private val environments = mapOf(
        "test" to "test.",
        "uat" to "uat.",
        "staging" to "staging.",
        "live" to ""
    )

    private val regions = mapOf(
        "SG" to "store.sg.example",
        "MY" to "store.com.my.example",
        "TH" to "store.co.th.example",
        "VN" to "store.vn.example",
        "PH" to "store.ph.example",
        "TW" to "store.tw.example",
        "ID" to "store.co.id.example",
        "BR" to "store.com.br.example",
        "MX" to "store.com.mx.example",
        "CO" to "store.com.co.example",
        "CL" to "store.cl.example"
    )

    fun environmentMap(): Map<String, String> = environments

    fun regionMap(): Map<String, String> = regions
}
