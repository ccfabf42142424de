/*
 * Supplies a list of integer view types, annotated as never null.
 */
package com.dalveren.sz.phoenix.listener;

import androidx.annotation.NonNull;

import java.util.List;

public interface ViewTypeProvider {

  @NonNull
  List<Integer> getViewTypes();
}
