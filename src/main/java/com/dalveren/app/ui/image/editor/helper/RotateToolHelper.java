/*
 * Turns taps on the rotate and flip sub-tools into live previews of the editor's ROTATE filter,
 * and lets the caller keep or drop them. The constructor takes that filter, its PreviewRunner and
 * its state, and builds a backup EditFilter from the state. Each onToolSelected call reloads
 * rotation and flips from currentState, changes them according to the tapped item's ItemFlags,
 * writes all three back and starts a preview. commitPreview applies the runner's result and makes
 * the current state the new backup, while revertPreview cancels the preview and restores the
 * current state from the backup.
 */
package com.dalveren.app.ui.image.editor.helper;

import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.imageeditor.UploadApi;
import com.ixtefen.imageeditor.filter.EditFilter;
import com.ixtefen.imageeditor.filter.FilterType;
import com.ixtefen.imageeditor.filter.PreviewRunner;
import com.ixtefen.imageeditor.filter.main.BaseUploadManager;
import com.dalveren.app.ui.image.editor.SubToolMenuBase;
import com.dalveren.app.ui.image.editor.item.data.FilterItem;
import com.dalveren.app.ui.image.editor.item.data.ItemFlags;

/**
 * Controls the preview of the rotate and flip tools
 */
public class RotateToolHelper implements SubToolMenuBase.ToolClickHandler<FilterItem> {

    public UploadApi editor;
    public EditFilter currentState;
    public EditFilter backupState;

    /**
     * These three fields only cache the values that onToolSelected reloads from currentState on
     * each tap, so writing them directly does not change the next result.
     */
    public int rotation = 0;
    public boolean flipX = false;
    public boolean flipY = false;

    public final BaseUploadManager rotateFilter;

    public PreviewRunner previewRunner;

    public RotateToolHelper(UploadApi editor) {

        this.editor = editor;
        // The cast requires that the editor's ROTATE filter is a BaseUploadManager; otherwise it
        // throws ClassCastException.
        rotateFilter = (BaseUploadManager) editor.getFilter(FilterType.ROTATE);
        previewRunner = rotateFilter.getPreviewRunner();
        currentState = rotateFilter.getState();
        // A separate EditFilter built from the current state, which serves as the restore point
        // for revertPreview.
        backupState = new EditFilter(currentState);
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isFlippedX() {
        return flipX;
    }

    public boolean isFlippedY() {
        return flipY;
    }

    public void revertPreview() {
        // Cancels any preview still running, then rebuilds currentState from the backup so the
        // next tap starts from the last committed values.
        previewRunner.cancel();
        currentState = new EditFilter(backupState);
    }

    public void commitPreview() {
        // Applies the runner's latest result, then takes a new backup so that a later revert comes
        // back to this point.
        previewRunner.getResult().apply();
        backupState = new EditFilter(currentState);
    }

    @Override
    public void onToolSelected(int index, View pageView, FilterItem item, ViewGroup viewPortView) {

        // The values are read fresh from state so that the getters report the values after the
        // last tap.
        rotation = currentState.getInt("rotation");
        flipX = currentState.getBoolean("flipX");
        flipY = currentState.getBoolean("flipY");

        // The tag must be an ItemFlags, as RotationToolProvider sets it; the flags are checked as
        // selected, locked, visible, enabled, and the first true one decides the action.
        ItemFlags itemFlags = (ItemFlags) item.getTag();

        if (itemFlags.getSelected()) {
            // Adding 270 and wrapping gives a quarter turn left, for example 0 becomes 270 and 90
            // becomes 0.
            rotation += 270;
            rotation %= 360;
            currentState.put("rotation", rotation);
            currentState.put("flipX", flipX);
            currentState.put("flipY", flipY);
            previewRunner.preview(currentState);
        } else if (itemFlags.getLocked()) {
            // The right turn adds 90 with no wrap, so the stored value can pass 359, for example
            // 270 becomes 360 and then 450.
            rotation += 90;
            currentState.put("rotation", rotation);
            currentState.put("flipX", flipX);
            currentState.put("flipY", flipY);
            previewRunner.preview(currentState);
        } else if (itemFlags.getVisible()) {
            // r is normalized into 0..359, for example 450 gives 90. At 90 or 270 a quarter turn
            // has swapped the axes, so the horizontal mirror toggles flipY instead of flipX.
            int r = rotation;
            r += 360;
            r %= 360;
            if (r == 90 || r == 270) {
                flipY = !flipY;
            } else {
                flipX = !flipX;
            }
            currentState.put("rotation", rotation);
            currentState.put("flipX", flipX);
            currentState.put("flipY", flipY);
            previewRunner.preview(currentState);
        } else if (itemFlags.getEnabled()) {
            // This mirrors the horizontal case: at 90 or 270 degrees the vertical mirror toggles
            // flipX, and at other angles it toggles flipY.
            int r = rotation;
            r += 360;
            r %= 360;
            if (r == 90 || r == 270) {
                flipX = !flipX;
            } else {
                flipY = !flipY;
            }
            currentState.put("rotation", rotation);
            currentState.put("flipX", flipX);
            currentState.put("flipY", flipY);
            previewRunner.preview(currentState);
        }
    }
}
