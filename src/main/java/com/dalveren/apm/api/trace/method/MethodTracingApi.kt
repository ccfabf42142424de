package com.dalveren.apm.api.trace.method

import com.dalveren.android.spear.SpearService

/**
 * APM service contract; the no-op implementation is registered in SpearServiceLoader.
 */
@SpearService
interface MethodTracingApi
