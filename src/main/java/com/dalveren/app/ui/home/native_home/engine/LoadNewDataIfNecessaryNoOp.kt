/*
 * Shared no-argument callback object whose invoke does nothing when called.
 */
package com.dalveren.app.ui.home.native_home.engine

object LoadNewDataIfNecessaryNoOp : Function0<Unit> {
    override fun invoke() {}
}
