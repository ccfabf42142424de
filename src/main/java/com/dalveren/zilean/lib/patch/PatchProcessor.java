package com.dalveren.zilean.lib.patch;

import android.content.Context;

import com.dalveren.zilean.lib.service.PatchResult;

/**
 * Applies one patch file; true when the patch is in place for the next start.
 */
public abstract class PatchProcessor {
    public abstract boolean tryPatch(Context context, String patchPath, PatchResult patchResult);
}
