/*
 * Builds report events for load outcomes, all under one event name, with one static factory per
 * kind of extra detail. The four failure factories pass their integer code through LoadError.parse
 * and store the parsed constant's code and name, so result_code holds the parsed value rather than
 * the raw argument. The extra keys depend on the factory: package-check detail, exception class
 * and message, file type, or a duration. createSuccess skips parsing and uses ERROR_LOAD_OK
 * directly.
 */
package com.dalveren.zilean.lib.reporter;

import com.dalveren.zilean.loader.shareutil.report.LoadError;
import com.dalveren.zilean.loader.shareutil.report.PackageCheckError;
import com.dalveren.zilean.loader.shareutil.report.ReportEvent;

public class LoadResultEvent extends ReportEvent {

   public LoadResultEvent() {
      super("zilean_load_rollback_result");
   }

   public static com.dalveren.zilean.lib.reporter.LoadResultEvent createWithPackageCheck(int errorCode, int errorDetail) {
      com.dalveren.zilean.lib.reporter.LoadResultEvent event = new com.dalveren.zilean.lib.reporter.LoadResultEvent();
      LoadError error = LoadError.parse(errorCode);
      PackageCheckError packageCheckError = PackageCheckError.parse(errorDetail);
      event.putInt("result_code", error.code);
      event.putString("result_msg", error.name());
      // The detail code is parsed separately as a PackageCheckError, so result_code and
      // detail_error_code come from two different enums.
      event.putInt("detail_error_code", packageCheckError.code);
      event.putString("detail_msg", packageCheckError.name());
      return event;
   }

   public static com.dalveren.zilean.lib.reporter.LoadResultEvent createWithLoadError(int loadError) {
      com.dalveren.zilean.lib.reporter.LoadResultEvent event = new com.dalveren.zilean.lib.reporter.LoadResultEvent();
      LoadError error = LoadError.parse(loadError);
      event.putInt("result_code", error.code);
      event.putString("result_msg", error.name());
      return event;
   }

   public static com.dalveren.zilean.lib.reporter.LoadResultEvent createWithException(int errorCode, Throwable t) {
      com.dalveren.zilean.lib.reporter.LoadResultEvent event = new com.dalveren.zilean.lib.reporter.LoadResultEvent();
      LoadError loadError = LoadError.parse(errorCode);
      event.putInt("result_code", loadError.code);
      event.putString("result_msg", loadError.name());
      // A null throwable is recorded as the literal string "null" in both exception fields rather
      // than leaving them out, so both keys are written on every call.
      event.putString("exception", (t == null) ? "null" : t.getClass().getSimpleName());
      event.putString("exception_msg", (t == null) ? "null" : t.getMessage());
      return event;
   }

   public static com.dalveren.zilean.lib.reporter.LoadResultEvent createWithFileType(int errorCode, int fileType) {
      com.dalveren.zilean.lib.reporter.LoadResultEvent event = new com.dalveren.zilean.lib.reporter.LoadResultEvent();
      LoadError error = LoadError.parse(errorCode);
      event.putInt("result_code", error.code);
      event.putString("result_msg", error.name());
      // fileType is stored as given, without any parsing.
      event.putInt("file_type", fileType);
      return event;
   }

   public static com.dalveren.zilean.lib.reporter.LoadResultEvent createSuccess(long duration) {
      com.dalveren.zilean.lib.reporter.LoadResultEvent event = new com.dalveren.zilean.lib.reporter.LoadResultEvent();
      // Success always reports ERROR_LOAD_OK. The duration is stored in whatever unit the caller
      // measured it.
      LoadError loadOk = LoadError.ERROR_LOAD_OK;
      event.putInt("result_code", loadOk.code);
      event.putString("result_msg", loadOk.name());
      event.putLong("duration", duration);
      return event;
   }

}
