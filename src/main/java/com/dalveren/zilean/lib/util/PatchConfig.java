package com.dalveren.zilean.lib.util;

import com.dalveren.zilean.lib.patch.PatchProcessor;

/**
 * Process-wide patch settings, set by Zilean.init.
 */
public enum PatchConfig {
    Instance;

    private String resultServiceClassName;
    private boolean enableApplyPatchInMainProcess;
    private PatchProcessor patchProcessor;

    public String getResultServiceClassName() {
        return resultServiceClassName;
    }

    public void setResultServiceClassName(String resultServiceClassName) {
        this.resultServiceClassName = resultServiceClassName;
    }

    public boolean isEnableApplyPatchInMainProcess() {
        return enableApplyPatchInMainProcess;
    }

    public void setEnableApplyPatchInMainProcess(boolean enableApplyPatchInMainProcess) {
        this.enableApplyPatchInMainProcess = enableApplyPatchInMainProcess;
    }

    public PatchProcessor getPatchProcessor() {
        return patchProcessor;
    }

    public void setPatchProcessor(PatchProcessor patchProcessor) {
        this.patchProcessor = patchProcessor;
    }
}
