package com.dalveren.apm.base.api.fps

import com.dalveren.android.spear.SpearService

/**
 * APM service contract; the no-op implementation is registered in SpearServiceLoader.
 */
@SpearService
interface FpsApi
