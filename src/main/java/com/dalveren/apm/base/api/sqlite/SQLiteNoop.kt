package com.dalveren.apm.base.api.sqlite

import com.dalveren.android.spear.SpearNoop

/**
 * Registered in SpearServiceLoader as the default SQLiteApi; it does nothing.
 */
@SpearNoop
class SQLiteNoop : SQLiteApi
