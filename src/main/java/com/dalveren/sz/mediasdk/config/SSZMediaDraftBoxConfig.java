/*
 * Draft box settings of a media job: whether leaving without saving is allowed, whether leaving the edit page saves, and the save tips text.
 */
package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZMediaDraftBoxConfig implements Serializable {
    private boolean exitNoSave;
    private boolean editExitSave;
    private String editSaveTips;

    public boolean isExitNoSave() {
        return exitNoSave;
    }

    public void setExitNoSave(boolean exitNoSave) {
        this.exitNoSave = exitNoSave;
    }

    public boolean isEditExitSave() {
        return editExitSave;
    }

    public void setEditExitSave(boolean editExitSave) {
        this.editExitSave = editExitSave;
    }

    public String getEditSaveTips() {
        return editSaveTips;
    }

    public void setEditSaveTips(String editSaveTips) {
        this.editSaveTips = editSaveTips;
    }
}
