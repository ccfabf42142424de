/*
 * Base of an FPS record: a report record of the FPS category.
 */
package com.dalveren.luban.api.fps

import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

abstract class FpsBaseInfo : ReportData(EventCategory.FPS)
