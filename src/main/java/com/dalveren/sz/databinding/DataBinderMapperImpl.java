/*
 * Data binding mapper that resolves layout ids, binding variable names and dependent mappers for
 * this module. Its layout and tag tables hold no layout entries, so both getDataBinder overloads
 * return null. Lookups it cannot answer are left to the base adapters mapper that
 * collectDependencies returns.
 */
package com.dalveren.sz.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray viewTagRequired;
  static {
    SparseIntArray localSparseIntArray = new SparseIntArray(0);
    viewTagRequired = localSparseIntArray;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
    // With no entries in the tag table the lookup yields 0, so the tag check is skipped and null
    // is returned.
    int i0 = viewTagRequired.get(layoutId);
    if (i0 > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int i0 = viewTagRequired.get(layoutId);
    if (i0 > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String group) {
    if (group == null) {
      return 0;
    }
    // A layout name that is unknown or absent yields 0 instead of null.
    Integer tmpVal = LayoutIdMap.layoutIds.get(group);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // This returns null for any id that has no entry in brIds.
    String tmpVal = BrIdMap.brIds.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the library's base adapters mapper here lets binding lookups fall through to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  public static class BrIdMap {
    public static final SparseArray<String> brIds = new SparseArray<String>(2);
    static {
      // Id 0 maps to the name "_all".
      brIds.put(0, "_all");
    }
  }
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

  }
}
