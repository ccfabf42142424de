package com.dalveren.apm.base.api.io

import com.dalveren.android.spear.SpearNoop

/**
 * Registered in SpearServiceLoader as the default IOApi; it does nothing.
 */
@SpearNoop
class IONoop : IOApi
