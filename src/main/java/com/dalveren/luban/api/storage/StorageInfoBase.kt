/*
 * Base of a storage record: a report record of the STORAGE category.
 */
package com.dalveren.luban.api.storage

import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

abstract class StorageInfoBase : ReportData(EventCategory.STORAGE)
