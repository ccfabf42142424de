/*
 * Declares log task handling: fetching tasks from a parameter map, handling a task of a given
 * AptLogTaskType, uploading a list of files for an AptLogTask, and reporting tracker info. Every
 * method is void, so results come back through the callback objects.
 */
package com.dalveren.luban.api.aptlog;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AptLogModuleApi {

  void fetchLogTaskWithMap(@NotNull Map<String, String> params, @NotNull LogTaskCallback callback);

  void handleLogTask(@NotNull AptLogTaskType taskType, int endTime, @NotNull Map<String, String> params, @Nullable AptLogCallback callback);

  void logReportInit();

  void reportLogTrackerInfoWithTrackType(@Nullable String itemId, @Nullable String email, @Nullable String phone, @Nullable String sso, @Nullable String bioId, int errCode);

  void uploadLogsWithFilePath(@NotNull List<?extends File> filePathList, @NotNull AptLogTask task, @NotNull UploadLogsCallback callback);
}
