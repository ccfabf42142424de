/*
 * Base of a launch record: a report record of the LAUNCH2 category.
 */
package com.dalveren.luban.api.launch2

import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

abstract class Launch2BaseInfo : ReportData(EventCategory.LAUNCH2)
