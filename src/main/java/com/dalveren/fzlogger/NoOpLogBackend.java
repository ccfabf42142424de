/*
 * Backend that stores nothing: log, clear, remove and setEnabled are ignored, and isEnabled is
 * always false. count is always 0, and each list call returns a new empty ArrayList.
 */
package com.dalveren.fzlogger;

import java.util.ArrayList;
import java.util.List;

public final class NoOpLogBackend implements LogBackend {
  @Override
  public void clear() {}

  @Override
  public void remove(String type) {}

  public List<String> listNames() {
    return new ArrayList<>();
  }

  public int count(String type) {
    return 0;
  }

  public List<FZLoggerItemData> getEntries(String type) {
    return new ArrayList<>();
  }

  public boolean isEnabled(String type) {
    return false;
  }

  public void setEnabled(String type, boolean enable) {}

  public void log(String type, String title, String content) {}

  public NoOpLogBackend() {}
}
