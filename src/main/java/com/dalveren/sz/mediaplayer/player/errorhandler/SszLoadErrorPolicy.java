/*
 * Sets how ExoPlayer retries failed loads, using the retry count and interval from a BufferConfig.
 * HTTP 404, 410 and 416 responses exclude the failing source for a minute. Each load is allowed
 * the configured retry count plus one attempts, spaced by the configured interval in milliseconds.
 * Parser, missing-file and unexpected loader errors stop retrying, and so does the error whose
 * count reaches that limit.
 */
package com.dalveren.sz.mediaplayer.player.errorhandler;

import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.dalveren.sz.mediaplayer.contracts.BufferConfig;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SszLoadErrorPolicy implements LoadErrorHandlingPolicy {
  public final BufferConfig config;

  public SszLoadErrorPolicy(BufferConfig config) {
    this.config = config;
    Log.d(
        "VIVIEN",
        "SSZLoadErrorHandlePolicy: retryCount:"
            + config.getRetryCount()
            + " ,retryInterval:"
            + config.getRetryInterval());
  }

  @Override
  public long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
    // Only HTTP status failures can cause blacklisting, and only for these three codes.
    if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
      int responseCode = ((HttpDataSource.InvalidResponseCodeException) exception).responseCode;
      if (responseCode == 404 || responseCode == 410 || responseCode == 416) {
        // 屏蔽该路径1分钟
        return 60000;
      }
    }
    // C.TIME_UNSET tells ExoPlayer not to blacklist the source for any other error.
    return C.TIME_UNSET;
  }

  @Override
  public int getMinimumLoadableRetryCount(int dataType) {
    if (config != null) {
      // One is added to the configured count, so a retryCount of 2 allows 3 attempts. Without a
      // config, data type 7 gets 6 and every other type gets 3.
      return config.getRetryCount() + 1;
    }
    return dataType == 7 ? 6 : 3;
  }

  @Override
  public long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
    if (exception instanceof ParserException
        || exception instanceof FileNotFoundException
        || exception instanceof Loader.UnexpectedLoaderException
        || errorCount == config.getRetryCount() + 1) {
      // Returning C.TIME_UNSET makes the loader give up and report the error instead of scheduling
      // another attempt.
      return C.TIME_UNSET;
    } else {
      if (config != null) {
        // The interval is multiplied by 1000, so an interval of 2 gives a 2000 ms delay, whatever
        // the error count.
        return config.getRetryInterval() * 1000;
      }
      // The fallback delay grows by 1000 ms per earlier error and is capped at 5000 ms: errorCount
      // 1 gives 0, 3 gives 2000 and 7 gives 5000.
      return Math.min((errorCount - 1) * 1000, 5000 /*缺省getMinimumLoadableRetryCount配置重试3次*/);
    }
  }
}
