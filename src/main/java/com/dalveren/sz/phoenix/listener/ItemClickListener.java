/*
 * Item click callback that, as a ViewTypeProvider, also lists its view types.
 */
package com.dalveren.sz.phoenix.listener;

import android.view.View;

import com.dalveren.sz.phoenix.adapter.BaseAdapter;

public interface ItemClickListener extends ViewTypeProvider {

  void onItemClick(BaseAdapter adapter, View view, int viewType, int position);
}
