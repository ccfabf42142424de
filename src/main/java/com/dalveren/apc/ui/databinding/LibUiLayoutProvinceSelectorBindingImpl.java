/*
 * Concrete binding for the province selector layout. mapBindings fills a ten-slot array from the
 * root and nine id-keyed views, and the constructor casts each slot into the parent's constructor.
 * With no variables declared, setVariable stores nothing and executeBindings only clears
 * mDirtyFlags, which marks whether a pass is pending.
 */
package com.dalveren.apc.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveren.apc.ui.UiIds;

public class LibUiLayoutProvinceSelectorBindingImpl extends LibUiLayoutProvinceSelectorBinding {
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
    sViewsWithIds.put(UiIds.range_seek_bar, 7);
    sViewsWithIds.put(UiIds.top_divider, 8);
    sViewsWithIds.put(UiIds.text_list_view, 9);
  }

  /**
   * -1 sets every bit until invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public LibUiLayoutProvinceSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 10 covers the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public LibUiLayoutProvinceSelectorBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[8]
        , (com.dalveren.widget.MitraTextView) bindings[1]
        , (com.dalveren.widget.MitraTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.dalveren.sz.phoenix.PhoenixRecyclerView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.dalveren.widget.MitraTextView) bindings[6]
        , (com.dalveren.widget.MitraTextView) bindings[5]
        , (com.jaygoo.widget.VerticalRangeSeekBar) bindings[7]
        );
    // container is slot 0, the root. Its layout-time tag is cleared, and setRootTag then stores
    // this binding on it.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is set under the lock; the rebind is scheduled outside it.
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
      // No variables are declared, so any id returns true and nothing is kept.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The pass binds nothing; resetting the flag makes hasPendingBindings false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
