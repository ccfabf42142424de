/*
 * Defines the log tags as enum constants, each returning its tag string from value().
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger

import com.dalveren.fzlogger.LogTag

enum class ShopeeFZLoggerTag : LogTag {
  ZENBEDEX() {
    override fun value(): String {
      return "ZENBEDEX"
    }
  },

  /**
   * The value uses a hyphen, so it differs from the constant name.
   */
  FAMANAGER() {
    override fun value(): String {
      return "FA-MANAGER"
    }
  },

  PHONE_NUMBER() {
    override fun value(): String {
      return "PHONE_NUMBER"
    }
  },

  PERFORMANCE() {
    override fun value(): String {
      return "PERFORMANCE"
    }
  },
}
