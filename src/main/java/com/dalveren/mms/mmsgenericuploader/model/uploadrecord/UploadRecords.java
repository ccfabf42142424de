/*
 * Keeps a short rolling history of upload outcomes for each postfix and uses it to judge whether a
 * cloud service is failing. Image records and video/audio records sit in two separate maps.
 * Callers log each outcome through addUploadRecords, which finds or creates the UploadRecord for
 * that postfix and appends a result. isCloudServiceExistException later asks that record for its
 * status and weighs it against the other postfixes in the same map. Both of these methods lock on
 * mAccessLock, and the serializer and deserializer in this package persist the two maps under
 * "image" and "video".
 */
package com.dalveren.mms.mmsgenericuploader.model.uploadrecord;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.MediaType;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.util.UploadConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

@Keep
public class UploadRecords implements Serializable {
  public static final String TAG = "MMSGU_UploadRecords";

  /**
   * Keyed by postfix; only MediaType.IMAGE outcomes land here.
   */
  @SerializedName("image")
  private final HashMap<String, UploadRecord> mAllImageUploadRecords = new HashMap<>();

  /**
   * VIDEO and AUDIO share this map, so one postfix has a single history for both media types.
   */
  @SerializedName("video")
  private final HashMap<String, UploadRecord> mAllVideoUploadRecords = new HashMap<>();

  private final Object mAccessLock = new Object();

  /**
   * Result of checkExceptionStatus; CONNECT_EXCEPTION wins when both thresholds are reached.
   */
  public enum UploadStatus {
    OK,
    CONNECT_EXCEPTION,
    NETWORK_EXCEPTION,
    ;
  }

  public static class UploadResult {
    public long timestamp;
    public int errCode;

    @Override
    public @NonNull String toString() {
      return "UploadResult{"
          + "timestamp="
          + timestamp
          + ", errCode="
          + errCode
          + '}';
    }
  }

  /**
   * History for one postfix, holding at most 10 results. errCount counts the failures still in
   * uploadResults and must drop whenever a failed entry leaves the list. The two continuous
   * counters count trailing failures since the last success.
   */
  public static class UploadRecord {
    public List<UploadResult> uploadResults = new ArrayList<>();

    public int errCount;

    public int continuousConnectErrCount;
    public int continuousUploadFailErrCount;

    /**
     * Expired entries are pruned before the append. The stored timestamp comes from
     * System.currentTimeMillis(), not from the timestamp argument.
     */
    public void addResult(int timestamp, int errCode) {
      int expiredTime = UploadConfig.getRecordExpireTime();
      long currentTime = System.currentTimeMillis();
      // Results stamped at or before this cutoff are dropped; with an expire time of 60000 ms at
      // time 1000000, anything at 940000 or earlier goes.
      long expireTime = currentTime - expiredTime;
      long tolerableCount = UploadConfig.getTolerableUploadFailCount();
      removeExpiredResults(expireTime, tolerableCount);

      UploadResult newResult = new UploadResult();
      newResult.timestamp = System.currentTimeMillis();
      newResult.errCode = errCode;
      uploadResults.add(newResult);

      // Any nonzero code counts as a failure; a success resets both continuous counters but leaves
      // errCount alone.
      if (errCode != 0) {
        errCount++;
        continuousUploadFailErrCount++;
        // Only the codes listed in isConnectFailedErrCode raise the connect counter; other
        // failures leave it unchanged.
        if (UploadRecords.isConnectFailedErrCode(errCode)) {
          continuousConnectErrCount++;
        }
      } else {
        continuousConnectErrCount = 0;
        continuousUploadFailErrCount = 0;
      }

      // On the 11th add the oldest entry is removed, and errCount drops by one if that entry was a
      // failure, so getSuccessRate stays consistent with the list.
      int recordCount = 10;
      if (uploadResults.size() > recordCount) {
        UploadResult oldestResult = uploadResults.get(0);
        if (oldestResult != null) {
          if (oldestResult.errCode != 0) {
            errCount--;
          }
        }
        uploadResults.remove(0);
      }
    }

    /**
     * Removes entries from the oldest end while they are expired and stops at the first live one,
     * so it relies on results being appended in time order. Null entries are skipped without
     * ending the walk.
     */
    public final void removeExpiredResults(long expiredTime, long tolerableCount) {
      if (uploadResults != null && uploadResults.size() > 0) {
        boolean hasExpiredElement = false;
        Iterator<UploadResult> iterator = uploadResults.iterator();
        while (iterator.hasNext()) {
          UploadResult uploadResult = iterator.next();
          if (uploadResult == null) {
            continue;
          }
          if (expiredTime >= uploadResult.timestamp) {
            if (uploadResult.errCode != 0) {
              errCount--;
            }
            iterator.remove();
            hasExpiredElement = true;
          } else {
            break;
          }
        }

        // check if the remaining record is tolerable (continuousConnectErrCount &
        // continuousUploadFailErrCount)
        if (uploadResults.size() < tolerableCount && hasExpiredElement) {
          // The counters are rebuilt only when something expired and fewer than tolerableCount
          // results remain. The scan runs newest first until it meets a success or has read
          // tolerableCount entries.
          continuousUploadFailErrCount = 0;
          continuousConnectErrCount = 0;
          ListIterator<UploadResult> listIterator = uploadResults.listIterator(uploadResults.size());
          int count = 0;
          while (listIterator.hasPrevious() && count < tolerableCount) {
            // Worked trace, newest first: connect failure, then another failure, then connect
            // failure, then success. This gives upload-fail counts 1, 2, 3 and connect counts 1,
            // 0, 1, and the scan stops at the success.
            int errCode = listIterator.previous().errCode;
            if (errCode == 0) {
              break;
            }
            continuousUploadFailErrCount++;
            if (isConnectFailedErrCode(errCode)) {
              continuousConnectErrCount++;
            } else {
              continuousConnectErrCount = 0;
            }
            ++count;
          }
        }
      }
    }

    /**
     * Share of results that are not failures; an empty history counts as fully successful. For
     * example, 3 failures in 10 results gives 1 - 0.3 = 0.7.
     */
    public float getSuccessRate() {
      if ((uploadResults == null) || (uploadResults.size() <= 0)) {
        return 1;
      }
      float res = 1f - ((float) errCount / uploadResults.size());
      return res;
    }

    /**
     * Prunes expired results first, so the counters reflect only the recent window. A counter that
     * reaches its configured tolerance (>=) sets the status.
     */
    public UploadStatus checkExceptionStatus() {
      int continuousConnectFailCount = UploadConfig.getTolerableConnectFailCount();
      int continuousUploadFail = UploadConfig.getTolerableUploadFailCount();

      int expiredTime = UploadConfig.getRecordExpireTime();
      long currentTime = System.currentTimeMillis();
      long expireTime = currentTime - expiredTime;

      removeExpiredResults(expireTime, continuousUploadFail);
      UploadLogger.getInstance().log(
        "debug",
        TAG,
        "UploadRecords",
        "maybeExistException",
        "\ntolerableContinuousConnectFailCount:" + continuousConnectFailCount
          + "tolerableContinuousUploadFailCount:" + continuousUploadFail
          + "continuousConnectErrCount:" + continuousConnectErrCount
          + "continuousUploadFailErrCount:" + continuousUploadFailErrCount,
        Thread.currentThread().getName());
      if (continuousConnectErrCount >= continuousConnectFailCount) {
        return UploadStatus.CONNECT_EXCEPTION;
      } else if (continuousUploadFailErrCount >= continuousUploadFail) {
        return UploadStatus.NETWORK_EXCEPTION;
      } else {
        return UploadStatus.OK;
      }
    }

    @Override
    public @NonNull String toString() {
      final StringBuilder sb = new StringBuilder("UploadRecord{");
      sb.append("uploadResults=").append(uploadResults);
      sb.append(", errCount=").append(errCount);
      sb.append(", continuousConnectErrCount=").append(continuousConnectErrCount);
      sb.append(", continuousUploadFailErrCount=").append(continuousUploadFailErrCount);
      sb.append('}');
      return sb.toString();
    }
  }

  /**
   * Fixed error codes that count as connection failures, both in addResult and in the backward
   * rebuild.
   */
  private static boolean isConnectFailedErrCode(int errCode) {
    return (errCode == 91001)
        || (errCode == 91002)
        || (errCode == 91003);
  }

  public UploadRecords() {
  }

  /**
   * Media types other than IMAGE, VIDEO and AUDIO are ignored. A record is created the first time
   * a postfix reports an outcome, and the put stores a newly created one.
   */
  public void addUploadRecords(int timestamp, @NonNull String postfix, int errorCode, MediaType mediaType) {
    synchronized (mAccessLock) {
      HashMap<String, UploadRecord> uploadRecords = null;
      if (mediaType == MediaType.IMAGE) {
        uploadRecords = mAllImageUploadRecords;
      } else if (mediaType == MediaType.VIDEO || mediaType == MediaType.AUDIO) {
        uploadRecords = mAllVideoUploadRecords;
      }
      if (uploadRecords == null) {
        return;
      }
      UploadRecord uploadRecord = null;
      if (uploadRecords.containsKey(postfix)) {
        uploadRecord = uploadRecords.get(postfix);
      }

      if (uploadRecord == null) {
        uploadRecord = new UploadRecord();
      }

      uploadRecord.addResult(timestamp, errorCode);
      uploadRecords.put(postfix, uploadRecord);
    }
  }

  /**
   * Returns false while the map holds fewer than two postfixes, so a lone postfix never reports an
   * exception. A connect exception returns true directly. A network exception returns true only if
   * every other postfix has a success rate of at least 0.5; with others at 0.8 and 0.4, the result
   * is false.
   */
  public synchronized boolean isCloudServiceExistException(String postfix, MediaType mediaType) {
    synchronized (mAccessLock) {
      HashMap<String, UploadRecord> uploadRecords = null;
      if (mediaType == MediaType.IMAGE) {
        uploadRecords = mAllImageUploadRecords;
      } else if (mediaType == MediaType.VIDEO || mediaType == MediaType.AUDIO) {
        uploadRecords = mAllVideoUploadRecords;
      }
      if ((uploadRecords == null) || (uploadRecords.size() <= 1)) {
        return false;
      }
      UploadRecord record = uploadRecords.get(postfix);
      if (record == null) {
        return false;
      }

      UploadStatus status = record.checkExceptionStatus();

      if (status == UploadStatus.CONNECT_EXCEPTION) {
        return true;
      } else if (status == UploadStatus.NETWORK_EXCEPTION) {
        for (String tempPostFix : uploadRecords.keySet()) {
          if (TextUtils.equals(tempPostFix, postfix)) {
            continue;
          }
          UploadRecord uploadRecord = uploadRecords.get(tempPostFix);
          if ((uploadRecord != null) && (uploadRecord.getSuccessRate() < 0.5)) {
            return false;
          }
        }
        return true;
      }
      return false;
    }
  }

  /**
   * Returns the field itself; the serializer and deserializer read and fill it through this getter
   * without taking mAccessLock.
   */
  public HashMap<String, UploadRecord> getAllImageUploadRecords() {
    return mAllImageUploadRecords;
  }

  public HashMap<String, UploadRecord> getAllVideoUploadRecords() {
    return mAllVideoUploadRecords;
  }

  @Override
  public @NonNull String toString() {
    final StringBuilder sb = new StringBuilder("UploadRecords{");
    sb.append("mAllImageUploadRecords=").append(mAllImageUploadRecords);
    sb.append("\nmAllVideoUploadRecords=").append(mAllVideoUploadRecords);
    sb.append('}');
    return sb.toString();
  }
}
