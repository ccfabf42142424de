package com.dalveren.apm.base.api.fps

import com.dalveren.android.spear.SpearNoop

/**
 * Registered in SpearServiceLoader as the default FpsApi; it does nothing.
 */
@SpearNoop
class FpsNoop : FpsApi
