package com.dalveren.zilean.lib.reporter;

import com.dalveren.zilean.lib.service.PatchResult;

/**
 * Told of each patch outcome.
 */
public interface Reporter {
    void onPatchResult(PatchResult result);
}
