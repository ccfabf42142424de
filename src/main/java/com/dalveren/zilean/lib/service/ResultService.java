package com.dalveren.zilean.lib.service;

/**
 * Receives the result of each patch attempt. Zilean.setting names the class; ZileanInstaller
 * creates it with its public no-argument constructor.
 */
public abstract class ResultService {
    public abstract void onPatchResult(PatchResult result);
}
