/*
 * Base of a React Native lag record: a report record of the RN_LAG category.
 */
package com.dalveren.luban.api.rnlag

import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

abstract class RNLagInfoBase : ReportData(EventCategory.RN_LAG)
