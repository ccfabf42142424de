/*
 * Outcome of one thumbnail request: a code (0 for success, negative on failure), a message and
 * the number of thumbnails it concerns.
 */
package com.dalveren.sz.sspeditor;

import androidx.annotation.Keep;

@Keep
public class SSPEditorThumbnailGeneratorResult {
  public final int code;
  public final String message;
  public final int count;

  public SSPEditorThumbnailGeneratorResult(int code, String message, int count) {
    this.code = code;
    this.message = message;
    this.count = count;
  }

  public boolean isSuccess() {
    return code == 0;
  }

  @Override
  public String toString() {
    return "code:" + code + " message:" + message + " count:" + count;
  }
}
