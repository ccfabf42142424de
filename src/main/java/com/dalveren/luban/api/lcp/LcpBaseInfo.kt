/*
 * Base of an LCP record: a report record of the LCP category.
 */
package com.dalveren.luban.api.lcp

import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

abstract class LcpBaseInfo : ReportData(EventCategory.LCP)
