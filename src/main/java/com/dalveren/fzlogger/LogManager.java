/*
 * Static facade in which each method forwards unchanged to one shared, publicly assignable
 * backend. The static initializer installs NoOpLogBackend, so until code assigns another backend
 * every type reports disabled and nothing is stored.
 */
package com.dalveren.fzlogger;

import java.util.List;

public final class LogManager {
  public static final LogManager INSTANCE = new LogManager();
  /**
   * Reassigning this switches storage for every caller at once, including BaseLogger.log.
   */
  public static LogBackend backend;

  static {
    backend = new NoOpLogBackend();
  }

  public final void clear() {
    backend.clear();
  }

  public final void remove(String type) {
    backend.remove(type);
  }

  public final List<String> listNames() {
    return backend.listNames();
  }

  public final int count(String type) {
    return backend.count(type);
  }

  public final List<FZLoggerItemData> getEntries(String type) {
    return backend.getEntries(type);
  }

  public final boolean isEnabled(String type) {
    return backend.isEnabled(type);
  }

  public final void log(String type, String title, String content) {
    backend.log(type, title, content);
  }

  public final void setEnabled(String type, boolean enabled) {
    backend.setEnabled(type, enabled);
  }
}
