/*
 * Builds report events for patch outcomes under one event name: a failure with a given patch error
 * code, an ignored patch with a description, and a general result that can carry success, an
 * exception and a duration. Every factory writes is_success, but which result keys appear depends
 * on the factory and its inputs.
 */
package com.dalveren.zilean.lib.reporter;

import com.dalveren.zilean.loader.shareutil.report.PatchError;
import com.dalveren.zilean.loader.shareutil.report.ReportEvent;

public class PatchResultEvent extends ReportEvent {

   public PatchResultEvent() {
      super("zilean_patch_rollback_result");
   }

   public static com.dalveren.zilean.lib.reporter.PatchResultEvent createWithPatchError(int errorCode, String patchPath) {
      com.dalveren.zilean.lib.reporter.PatchResultEvent event = new com.dalveren.zilean.lib.reporter.PatchResultEvent();
      PatchError error = PatchError.parse(errorCode);
      event.putBoolean("is_success", false);
      event.putString("path", patchPath);
      // result_code holds the raw errorCode argument, not error.code, while result_msg comes from
      // the parsed constant.
      event.putInt("result_code", errorCode);
      event.putString("result_msg", error.name());
      return event;
   }

   /**
    * No path key is written for an ignored patch.
    */
   public static com.dalveren.zilean.lib.reporter.PatchResultEvent createIgnored(String desc) {
      com.dalveren.zilean.lib.reporter.PatchResultEvent event = new com.dalveren.zilean.lib.reporter.PatchResultEvent();
      event.putBoolean("is_success", false);
      event.putInt("result_code", PatchError.ERROR_PATCH_IGNORE.code);
      event.putString("result_msg", PatchError.ERROR_PATCH_IGNORE.name());
      event.putString("detail_msg", desc);
      return event;
   }

   public static com.dalveren.zilean.lib.reporter.PatchResultEvent createResult(boolean isSuccess, String patchPath, Throwable t, long duration) {
      com.dalveren.zilean.lib.reporter.PatchResultEvent event = new com.dalveren.zilean.lib.reporter.PatchResultEvent();
      event.putBoolean("is_success", isSuccess);
      event.putString("path", patchPath);
      // When isSuccess is false and t is null, neither result_code nor result_msg is written, so
      // only is_success, path and duration are recorded.
      if (isSuccess) {
         PatchError error = PatchError.ERROR_PATCH_OK;
         event.putInt("result_code", error.code);
         event.putString("result_msg", error.name());
      }
      // Runs after the success block, so a throwable overwrites result_code and result_msg with
      // ERROR_PATCH_EXCEPTION even when isSuccess is true. is_success keeps the value passed in.
      if (t != null) {
         event.putString("exception", t.getClass().getSimpleName());
         event.putString("exception_msg", t.getMessage());
         event.putInt("result_code", PatchError.ERROR_PATCH_EXCEPTION.code);
         event.putString("result_msg", PatchError.ERROR_PATCH_EXCEPTION.name());
      }
      event.putLong("duration", duration);
      return event;
   }
}
