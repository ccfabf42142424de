/*
 * Callback for a long click on a child view inside an adapter item.
 */
package com.dalveren.sz.phoenix.listener;

import android.view.View;

import com.dalveren.sz.phoenix.adapter.BaseAdapter;

public interface ItemChildLongClickListener {

  void onItemChildLongClick(BaseAdapter adapter, View view, int viewType, int position);
}
