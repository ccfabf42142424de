/*
 * Contract for a per-type log store: enable switches, appending entries, and counting, listing,
 * reading or removing stored entries.
 */
package com.dalveren.fzlogger;

import java.util.List;

public interface LogBackend {
  boolean isEnabled(String type);

  void setEnabled(String type, boolean enabled);

  void log(String type, String title, String content);

  void clear();

  void remove(String type);

  List<String> listNames();

  int count(String type);

  List<FZLoggerItemData> getEntries(String type);
}
