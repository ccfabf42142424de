/*
 * Process-wide singleton in a lazily loaded holder class that initializes X with the application
 * context and reads its stored bytes back as a String.
 */
package com.dalveren.mskv;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.x.X;

public class MskvCore {

  private MskvCore() {}

  public static class SingletonHolder {
    public static final MskvCore INSTANCE = new MskvCore();

    public static MskvCore getInstance() {
      return INSTANCE;
    }
  }

  public static MskvCore getInstance() {
    return SingletonHolder.getInstance();
  }

  public void init(@NonNull Context context) {
    X.getInstance().init(context.getApplicationContext());
  }

  public String readString() {
    byte[] bytes = X.getInstance().readBytes();
    // Null bytes read as an empty string; decoding uses the platform default charset.
    String data = bytes != null ? new String(bytes) : "";
    return data;
  }
}
