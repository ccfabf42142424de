/*
 * A task whose module keeps its events as portal files: besides run(), it reports what earlier
 * runs of the module left on disk for the given user.
 */
package com.dalveren.luban.module.portal

import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskProperty

abstract class PortalModule2(property: TaskProperty) : BaseTask(property) {

    abstract suspend fun reportAllExistsData(userId: String?)
}
