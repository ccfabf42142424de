/*
 * Told when the app's base info changes; type holds the UpdateTypeFlags bits of what changed.
 */
package com.dalveren.luban.common.observer

interface BaseObserver {

    fun onUpdate(type: Int)
}
