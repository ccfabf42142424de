/*
 * Keeps any line in which the given pid text appears anywhere.
 */
package com.dalveren.apm.base.logcat

class PidFilter(private val pid: String) : (String) -> Boolean {

    override fun invoke(line: String): Boolean {
        return line.contains(pid)
    }
}
