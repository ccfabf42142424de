package com.dalveren.zilean.lib.service;

import java.io.Serializable;

/**
 * Outcome of one patch attempt.
 */
public class PatchResult implements Serializable {

    public boolean isSuccess;
    public String rawPatchFilePath;
    public String patchVersion;
    public long costTime;
    public Throwable e;

    @Override
    public String toString() {
        return "PatchResult{isSuccess=" + isSuccess + ", path=" + rawPatchFilePath + ", version="
                + patchVersion + ", costTime=" + costTime + ", e=" + e + '}';
    }
}
