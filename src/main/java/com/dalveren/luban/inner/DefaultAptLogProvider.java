/*
 * Implements AptLogProvider by handing each logging, upload and non-fatal report call to the
 * matching static method in AptLogProvider.DefaultImpls, with itself as the receiver. No state is
 * kept, so instances are interchangeable.
 */
package com.dalveren.luban.inner;

import androidx.annotation.Keep;

import com.dalveren.luban.api.aptlog.AptLogCallback;
import com.dalveren.luban.api.aptlog.AptLogTask;
import com.dalveren.luban.provider.AptLogProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultAptLogProvider implements AptLogProvider {
  public DefaultAptLogProvider() {
  }

  /**
   * The varargs array is passed on as one array, so DefaultImpls receives the same elements in the
   * same order the caller gave.
   */
  @Override
  @Keep
  public void aptLog(boolean debugMode, @NotNull String tag, @NotNull Object... messages) {
    AptLogProvider.DefaultImpls.aptLog(this, debugMode, tag, messages);
  }

  /**
   * The callback may be null; it is passed on as is together with the task.
   */
  @Override
  @Keep
  public void uploadLog(@NotNull AptLogTask task, @Nullable AptLogCallback callback) {
    AptLogProvider.DefaultImpls.uploadLog(this, task, callback);
  }

  @Override
  @Keep
  public void logNonFatal(@NotNull Throwable throwable) {
    AptLogProvider.DefaultImpls.logNonFatal(this, throwable);
  }
}
