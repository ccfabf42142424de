package com.dalveren.apm.base.api.storage

import com.dalveren.android.spear.SpearNoop

/**
 * Registered in SpearServiceLoader as the default StorageApi; it does nothing.
 */
@SpearNoop
class StorageNoop : StorageApi
