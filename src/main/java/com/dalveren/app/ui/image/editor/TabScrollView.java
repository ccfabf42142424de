/*
 * Shows a horizontal row of tabs drawn from a TabAdapter inside a scroll view. setAdapter stores
 * the adapter and rebuilds the row at once. populateTabs asks the adapter for one view per
 * position and stores each position as that view's tag. A click reads the tag back, looks up the
 * adapter item and passes all of it to the registered listener.
 */
package com.dalveren.app.ui.image.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class TabScrollView extends HorizontalScrollView implements View.OnClickListener {
   public TabScrollView.TabAdapter adapter;
   public TabScrollView.OnTabClickListener itemClickListener;
   /**
    * populateTabs adds into this layout, so it must be assigned before setAdapter is called with a
    * non-null adapter.
    */
   public LinearLayout tabLayout;

   public TabScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Existing tabs are removed first, so calling this again rebuilds the row instead of appending
    * to it. With a null adapter it returns without clearing the current tabs. Example: a count of
    * 3 adds three views tagged 0, 1 and 2.
    */
   public void populateTabs() {
      if (this.adapter != null) {
         this.tabLayout.removeAllViews();
         int count = this.adapter.getCount();

         for(int position = 0; position < count; ++position) {
            View itemView = this.adapter.createItemView(position, this.getContext());
            // the tab's position is kept as its tag for click handling
            itemView.setTag(position);
            itemView.setOnClickListener(this);
            // -2 is WRAP_CONTENT for width and height. A weight of 1 splits any spare row width
            // equally between tabs. Gravity 16 is CENTER_VERTICAL.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2, 1.0F);
            params.gravity = 16;
            this.tabLayout.addView(itemView, params);
         }

      }
   }

   /**
    * Does nothing when no listener is set. Otherwise it uses the adapter held at click time, and
    * the cast needs the Integer tag that populateTabs sets.
    */
   @Override
   public void onClick(View view) {
      if (this.itemClickListener != null) {
         int position = (Integer)view.getTag();
         OnTabClickListener listener = this.itemClickListener;
         TabScrollView.TabAdapter tabAdapter = this.adapter;
         listener.onItemClick(position, view, tabAdapter.getItem(position, view), this.tabLayout);
      }

   }

   /**
    * Setting a new adapter rebuilds the tabs at once.
    */
   public void setAdapter(TabScrollView.TabAdapter adapter) {
      this.adapter = adapter;
      this.populateTabs();
   }

   /**
    * Can be set before or after the adapter, since onClick reads the listener only when a tab is
    * clicked.
    */
   public void setItemClickListener(TabScrollView.OnTabClickListener listener) {
      this.itemClickListener = listener;
   }

   /**
    * Used here as a raw type, so the item type passed from the adapter is not checked.
    */
   public interface OnTabClickListener<T> {
      void onItemClick(int position, View view, T item, ViewGroup parent);
   }

   /**
    * getItem receives both the position and the clicked view; createItemView is called once per
    * position on each rebuild.
    */
   public interface TabAdapter<T> {
      int getCount();

      View createItemView(int position, Context context);

      T getItem(int position, View view);
   }
}
