package com.dalveren.apm.base.api.vm

import com.dalveren.android.spear.SpearNoop

/**
 * Registered in SpearServiceLoader as the default VmApi; it does nothing.
 */
@SpearNoop
class VmNoop : VmApi
