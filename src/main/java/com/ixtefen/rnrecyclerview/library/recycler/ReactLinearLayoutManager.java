/*
 * Linear layout manager that calls its ReactRecyclerView's handleLayoutCompleted after each
 * finished layout pass.
 */
package com.ixtefen.rnrecyclerview.library.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ReactLinearLayoutManager extends LinearLayoutManager {
  /**
   * Set only by the constructor that takes a context and a view.
   */
  public ReactRecyclerView recyclerView;

  public ReactLinearLayoutManager(Context context, ReactRecyclerView recyclerView) {
    super(context);
    this.recyclerView = recyclerView;
  }

  @Override public void onLayoutCompleted(RecyclerView.State state) {
    super.onLayoutCompleted(state);
    // Called after super, so the view is notified once the layout is complete.
    recyclerView.handleLayoutCompleted();
  }

  public ReactLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
