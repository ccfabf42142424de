package com.dalveren.app.data.store

import com.dalveren.app.appuser.UserScope
import java.util.concurrent.ConcurrentHashMap

/**
 * Use for caching data for a particular user only, should not be shared across multi users
 */
@UserScope
class UserScopedCache {
  /**
   * Concurrent map so several threads can share it; keys and values cannot be null.
   */
  val cache = ConcurrentHashMap<String, Any>()
}
