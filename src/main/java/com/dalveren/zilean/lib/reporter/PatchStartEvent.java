/*
 * Report event under one fixed name whose only added key is the given patch path.
 */
package com.dalveren.zilean.lib.reporter;

import com.dalveren.zilean.loader.shareutil.report.ReportEvent;

public class PatchStartEvent extends ReportEvent {

   public PatchStartEvent(String patchPath) {
      super("zilean_patch_rollback");
      putString("path", patchPath);
   }

}
