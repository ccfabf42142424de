/*
 * Told of each file I/O event the IO module observes: the API id and the file path.
 */
package com.dalveren.luban.api.io;

public interface IOListener {

  void onEvent(int apiId, String path);
}
