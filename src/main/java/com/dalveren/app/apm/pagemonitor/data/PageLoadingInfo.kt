/*
 * Mutable holder for one page's blank-detection state and outcome. A fresh instance reports a
 * blank page with end type 3, a 0.8 main-colour threshold, zero tries and a limit of 10.
 */
package com.dalveren.app.apm.pagemonitor.data

class PageLoadingInfo {
    // 当前是否还是空白的页面
    var isBlank = true

    // 检测结束的方式
    var detectionEndType: Int = 3

    // 主色占比，越高代表当前页面单一颜色的占比较高
    var mainColorRatio = 0.0

    // 出现的颜色个数，越少代表页面越空白
    var numberOfColors = 0.0

    var pageId = ""

    // 主色占比阈值，默认 80%
    var mainColorThreshold = 0.8


    // 截图尝试次数
    var tryDetectCount = 0

    var hasError = false

    /**
     * Upper bound meant to pair with tryDetectCount.
     */
    var maxTryCount = 10

    /**
     * Puts each field on its own line, so the reporter's log and exception messages show every
     * field.
     */
    override fun toString(): String {
        return "\n PageLoadingInfo(" +
                "\n isBlank=$isBlank," +
                "\n detectionEndType=$detectionEndType," +
                "\n mainColorRatio=$mainColorRatio," +
                "\n numberOfColors=$numberOfColors," +
                "\n pageId='$pageId'," +
                "\n mainColorThreshold=$mainColorThreshold," +
                "\n tryDetectCount=$tryDetectCount," +
                "\n hasError=$hasError," +
                "\n maxTryCount=$maxTryCount)"
    }
}
