package com.dalveren.apm.filecache.service.extension

/**
 * How the parts of a cache file's path are named: a folder per day, and a file name stamped with
 * the time it was made.
 */
enum class PathKind {
    DEFAULT;

    class Part(val text: String)

    /** The day folder, e.g. "2024-01-31". */
    fun folder(): Part = Part(FileTimeFormatter.instance.today())

    /** The time within the day, e.g. "13-05-59-123". */
    fun stamp(): Part = Part(FileTimeFormatter.instance.timeOfDay())

    /** Day and time, for a file outside a day folder. */
    fun name(): Part = Part(FileTimeFormatter.instance.today() + "_" + FileTimeFormatter.instance.timeOfDay())
}
