/*
 * Stores and restores the whole KoomMonitor config by handing each of its five sections to that
 * section's own cache object. Each section gets a key prefix built as the caller's prefix, an
 * underscore, then one of the section names below. Save and load must get the same prefix, because
 * every stored key is derived from it.
 */
package com.dalveren.luban.ccms.caches.KoomMonitor

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.KoomMonitor.Celling.CellingCache
import com.dalveren.luban.ccms.caches.KoomMonitor.Dump.DumpCache
import com.dalveren.luban.ccms.caches.KoomMonitor.Event.EventCache
import com.dalveren.luban.ccms.caches.KoomMonitor.Leak.LeakCache
import com.dalveren.luban.ccms.caches.KoomMonitor.Upload.UploadCache

internal object KoomMonitorCache {

  val leak = "KoomMonitor_leak"
  val celling = "KoomMonitor_celling"
  val dump = "KoomMonitor_dump"
  val upload = "KoomMonitor_upload"
  val event = "KoomMonitor_event"

  /**
   * Builds a new config and fills each section from storage. The underscore is always inserted, so
   * with the default empty prefix the leak section reads under "_KoomMonitor_leak".
   */
  fun load(prefix: String = ""): CcmsApmConfig.KoomMonitor {
    return CcmsApmConfig.KoomMonitor().apply {
      this.leak = LeakCache.load("${prefix}_${KoomMonitorCache.leak}")
      this.celling = CellingCache.load("${prefix}_${KoomMonitorCache.celling}")
      this.dump = DumpCache.load("${prefix}_${KoomMonitorCache.dump}")
      this.upload = UploadCache.load("${prefix}_${KoomMonitorCache.upload}")
      this.event = EventCache.load("${prefix}_${KoomMonitorCache.event}")
    }
  }

  /**
   * Writes the sections under the same prefixes that load derives, so a config saved with a prefix
   * reads back by loading with that prefix.
   */
  fun save(koomMonitor: CcmsApmConfig.KoomMonitor, prefix: String = "") {
    LeakCache.save(koomMonitor.leak, "${prefix}_$leak")
    CellingCache.save(koomMonitor.celling, "${prefix}_$celling")
    DumpCache.save(koomMonitor.dump, "${prefix}_$dump")
    UploadCache.save(koomMonitor.upload, "${prefix}_$upload")
    EventCache.save(koomMonitor.event, "${prefix}_$event")
  }

}
