/*
 * Checkbox whose saved state can be filed under a chosen key, stateId, in place of only its view
 * id. A stateId of -1 means no custom key, and restoring then uses the default path alone.
 */
package com.dalveren.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalveren.utils.ViewUtils;

public class MitraCheckBox extends AppCompatCheckBox {
    public int stateId = -1;

    public MitraCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchRestoreInstanceState(container);
        // Runs after the default restore, so state found under stateId overrides whatever was
        // restored by view id.
        if (stateId != -1) {
            Parcelable state = container.get(stateId);
            if (state != null) {
                onRestoreInstanceState(state);
            }
        }
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchSaveInstanceState(container);
        ViewUtils.moveSparseArrayEntry(getId(), stateId, container);
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }
}
