/*
 * Base of a page-loading record: a report record of the PAGE_LOADING category.
 */
package com.dalveren.luban.api.pageloading

import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

abstract class PageLoadingBase : ReportData(EventCategory.PAGE_LOADING)
