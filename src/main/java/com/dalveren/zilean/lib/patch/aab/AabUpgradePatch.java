/*
 * Runs each patch operation (full, incremental or rollback) by creating a new upgrader from the
 * context and handing it the security check, version directory and patch file directory, then
 * returns the upgrader's boolean result. Only the full path keeps its upgrader in a field, so
 * afterFullPatch relies on doFullPatch having run earlier on the same instance. Each later full
 * patch replaces that upgrader. checkBeforePatch and isEnabled both return true without looking at
 * their inputs.
 */
package com.dalveren.zilean.lib.patch.aab;

import android.content.Context;

import com.dalveren.zilean.lib.patch.BasePatch;
import com.dalveren.zilean.lib.patch.BaseUpgrader;
import com.dalveren.zilean.lib.service.PatchResult;
import com.dalveren.zilean.lib.zilean.ZileanConfig;
import com.dalveren.zilean.loader.shareutil.ShareSecurityCheck;

import java.io.File;

public class AabUpgradePatch extends BasePatch {
   /**
    * Public and mutable. Only doFullPatch assigns it, and it stays null until the first full patch
    * runs on this instance.
    */
   public AabFullUpgrader upgrader;

   @Override
   public boolean doFullPatch(
           Context context,
           ZileanConfig config,
           PatchResult patchResult,
           ShareSecurityCheck fileUtil,
           String patchVersionDir,
           File patchFileDir) {
      upgrader = new AabFullUpgrader(context);
      upgrader.setPatchResult(patchResult);
      return upgrader.upgrade(fileUtil, patchVersionDir, patchFileDir);
   }

   @Override
   public boolean doRollbackPatch(Context context, ZileanConfig config, ShareSecurityCheck fileUtil, String patchVersionDir, File patchFileDir) {
      // Unlike the full and incremental paths, no PatchResult is attached, and this method does
      // not receive one.
      AabRollbackUpgrader rollbackUpgrader = new AabRollbackUpgrader(context);
      return rollbackUpgrader.upgrade(fileUtil, patchVersionDir, patchFileDir);
   }

   @Override
   public boolean doIncrementalPatch(
           Context context,
           ZileanConfig config,
           PatchResult patchResult,
           ShareSecurityCheck fileUtil,
           String patchVersionDir,
           File patchFileDir) {
      // Kept in a local variable, so the full upgrader stored in the field, which afterFullPatch
      // uses, is left alone.
      BaseUpgrader upgrader = new AabIncrementalUpgrader(context);
      upgrader.setPatchResult(patchResult);
      return upgrader.upgrade(fileUtil, patchVersionDir, patchFileDir);
   }

   @Override
   public boolean checkBeforePatch(Context context, ZileanConfig config, ShareSecurityCheck fileUtil, String patchVersionDir, File patchFileDir) {
      return true;
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   // Only possible once a full patch has created the upgrader
   @Override
   public boolean afterFullPatch(ZileanConfig config, File patchFileDir) {
      // Reports failure instead of throwing when there is no stored upgrader.
      if (upgrader == null) {
         return false;
      }
      return upgrader.completePatch(patchFileDir, config);
   }

   @Override
   public String getName() {
      return "AabUpgradePatch";
   }
}
