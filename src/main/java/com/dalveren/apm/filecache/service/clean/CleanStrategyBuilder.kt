package com.dalveren.apm.filecache.service.clean

import java.io.File

/**
 * Builds the clean strategy of a cache: files last changed more than keepDays days ago are
 * deleted when the strategy's trigger comes.
 */
object CleanStrategyBuilder {

    @JvmStatic
    fun build(trigger: TriggerType, keepDays: Int): CleanStrategy = KeepDaysStrategy(trigger, keepDays)

    @JvmStatic
    fun buildStrategy(trigger: TriggerType, keepDays: Int): CleanStrategy = build(trigger, keepDays)

    private class KeepDaysStrategy(trigger: TriggerType, private val keepDays: Int) : CleanStrategy(trigger) {

        /** Deletes the old files directly in path; force deletes them all. */
        override suspend fun clean(path: String, force: Boolean) {
            File(path).listFiles()?.forEach { if (it.isFile && (force || isOld(it))) it.delete() }
        }

        /** Deletes the old files in the whole tree under path, and folders left empty. */
        override suspend fun cleanRecursively(path: String, force: Boolean) {
            val root = File(path)
            root.walkBottomUp().forEach {
                if (it.isFile && (force || isOld(it))) {
                    it.delete()
                } else if (it.isDirectory && it != root && it.list()?.isEmpty() == true) {
                    it.delete()
                }
            }
        }

        private fun isOld(file: File): Boolean =
            System.currentTimeMillis() - file.lastModified() > keepDays * 24L * 3600_000L
    }
}
