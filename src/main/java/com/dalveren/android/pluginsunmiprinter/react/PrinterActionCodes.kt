/*
 * Maps printer status broadcast action strings to integer status codes, held in one read-only
 * table.
 */
package com.dalveren.android.pluginsunmiprinter.react

/**
 * As a Kotlin object, the table is created once and shared by every caller.
 */
object PrinterActionCodes {

    /**
     * Lookups need the exact key string, spellings such as ACITON included, and any other string
     * gives null. Related states share a leading digit, as with KNIFE_ERROR_ACTION_1 at 7 and
     * KNIFE_ERROR_ACTION_2 at 71.
     */
    val actionCodes: Map<String, Int> = mapOf(
        "woyou.aidlservice.jiuv5.NORMAL_ACTION" to 1,
        "woyou.aidlservice.jiuv5.INIT_ACTION" to 11,
        "woyou.aidlservice.jiuv5.FIRMWARE_UPDATING_ACITON" to 2,
        "woyou.aidlservice.jiuv5.FIRMWARE_FAILURE_ACITON" to 21,
        "woyou.aidlservice.jiuv5.ERROR_ACTION" to 3,
        "woyou.aidlservice.jiuv5.OUT_OF_PAPER_ACTION" to 4,
        "woyou.aidlservice.jiuv5.OVER_HEATING_ACITON" to 5,
        "woyou.aidlservice.jiuv5.NORMAL_HEATING_ACITON" to 51,
        "woyou.aidlservice.jiuv5.COVER_OPEN_ACTION" to 6,
        "woyou.aidlservice.jiuv5.COVER_ERROR_ACTION" to 61,
        "woyou.aidlservice.jiuv5.KNIFE_ERROR_ACTION_1" to 7,
        "woyou.aidlservice.jiuv5.KNIFE_ERROR_ACTION_2" to 71,
        "woyou.aidlservice.jiuv5.PRINTER_NON_EXISTENT_ACITON" to 8,
        "woyou.aidlservice.jiuv5.BLACKLABEL_NON_EXISTENT_ACITON" to 9
    )

}
