package com.dalveren.apm.base.api.file

import com.dalveren.android.spear.SpearNoop

/**
 * Registered in SpearServiceLoader as the default FileApi; it does nothing.
 */
@SpearNoop
class FileNoop : FileApi
