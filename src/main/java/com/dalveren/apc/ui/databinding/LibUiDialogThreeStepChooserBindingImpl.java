/*
 * Concrete binding for the three-step chooser layout. mapBindings collects the root and the
 * id-keyed views into an array, and the constructor casts each slot and hands it to the abstract
 * parent. The layout declares no variables, so setVariable stores nothing and executeBindings only
 * clears mDirtyFlags. The dirty flag simply records that a bind pass was requested, and
 * invalidateAll in the constructor schedules the first pass.
 */
package com.dalveren.apc.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveren.apc.ui.UiIds;

public class LibUiDialogThreeStepChooserBindingImpl extends LibUiDialogThreeStepChooserBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(UiIds.primary_label_title, 1);
    sViewsWithIds.put(UiIds.primary_label_subtitle, 2);
    sViewsWithIds.put(UiIds.bottom_divider, 3);
    sViewsWithIds.put(UiIds.content_layout, 4);
    sViewsWithIds.put(UiIds.secondary_label, 5);
    sViewsWithIds.put(UiIds.main_label, 6);
    sViewsWithIds.put(UiIds.left_text, 7);
    sViewsWithIds.put(UiIds.range_seek_bar, 8);
    sViewsWithIds.put(UiIds.top_divider, 9);
    sViewsWithIds.put(UiIds.text_list_view, 10);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll narrows it to 1, the only bit this
   * class uses.
   */
  public long mDirtyFlags = -1L;

  public LibUiDialogThreeStepChooserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 11 covers the root at slot 0 plus the ten ids put into sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public LibUiDialogThreeStepChooserBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[9]
        , (com.dalveren.widget.MitraTextView) bindings[1]
        , (com.dalveren.widget.MitraTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.dalveren.sz.phoenix.PhoenixRecyclerView) bindings[10]
        , (com.dalveren.widget.MitraTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.dalveren.widget.MitraTextView) bindings[6]
        , (com.dalveren.widget.MitraTextView) bindings[5]
        , (com.jaygoo.widget.VerticalRangeSeekBar) bindings[8]
        );
    // container is the root (slot 0). Its layout-time tag is cleared, and setRootTag then records
    // this binding on the root view.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the lock, but requestRebind runs outside it so the lock is not
        // held while the pass is scheduled.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are declared, so nothing is stored, and true is returned whatever the id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to bind; clearing the flag is what makes hasPendingBindings report
        // false afterwards.
        mDirtyFlags = 0;
    }
  }
}
