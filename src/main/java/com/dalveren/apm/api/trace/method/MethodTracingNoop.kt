package com.dalveren.apm.api.trace.method

import com.dalveren.android.spear.SpearNoop

/**
 * Registered in SpearServiceLoader as the default MethodTracingApi; it does nothing.
 */
@SpearNoop
class MethodTracingNoop : MethodTracingApi
