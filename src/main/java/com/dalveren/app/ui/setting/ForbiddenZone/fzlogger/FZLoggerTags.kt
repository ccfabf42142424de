/*
 * Declares a single shared BaseLogger instance for a tag type, adding no members.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger

import com.dalveren.fzlogger.BaseLogger

public object FZLoggerTags : BaseLogger<ShopeeFZLoggerTag>()
