/*
 * Base of a full-load record: a report record of the FULL_LOAD category with the page pair, the
 * measured times (milliseconds), the user action that ended the measurement, the controls seen at
 * full load (loadInfo) and every load stage collected on the way.
 */
package com.dalveren.luban.api.fullload

import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

abstract class LoadInfoBase : ReportData(EventCategory.FULL_LOAD) {

    /** The user action that ended the measurement; value is what the report carries. */
    enum class UserAction(val value: Int) {
        NONE(0),
        CLICK(1),
        SCROLL(2),
        KEY(3),
    }

    var fromPage: String = ""

    var toPage: String = ""

    var dreVersion: String = ""

    var fullLoadTime: Long = 0L

    /** When the user first interacted with the page. */
    var interactionTime: Long = 0L

    var userAction: UserAction = UserAction.NONE

    /** When the page's business code marked its load finished. */
    var fullLoadTimeByBusiness: Long = 0L

    var blankScreenTime: Long = 0L

    /** The controls on screen when the page reached full load. */
    var loadInfo: LoadTimeStage? = null

    /** Every stage recorded, full load or not; guard reads and writes with the list itself. */
    protected val loadTimeStages: MutableList<LoadTimeStage> = ArrayList()

    /** The stages recorded so far, in order, as a new list. */
    fun stagesSnapshot(): List<LoadTimeStage> = synchronized(loadTimeStages) { ArrayList(loadTimeStages) }
}
