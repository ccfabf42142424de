/*
 * Lays out one BottomNavItemView per HomeTab in a horizontal row and forwards item clicks to a
 * listener along with the item's position. setData rebuilds both the child views and the items
 * list in the same order, so list indexes match visual positions. Badge methods look items up
 * through getItem and ignore out-of-range indexes. setActive and setInactive index the list
 * directly.
 */
package com.dalveren.app.ui.home.bottom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalveren.app.ui.home.HomeTab;

import java.util.ArrayList;
import java.util.List;

public class BottomNavView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

	public interface OnNavItemClickListener {

		void onItemClick(int position, BottomNavItemView itemView);
	}

	public OnNavItemClickListener itemClickListener;

	public List<BottomNavItemView> items;


	public BottomNavView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@Nullable
	public BottomNavItemView getItem(int index) {
		// Returns null for any index outside the list, including every index before setData has
		// added items.
		if (index < 0 || index >= items.size()) return null;
		return items.get(index);
	}

	public final void init(Context context) {

		// Elevation is given in pixels.
		setElevation(6);

		setBackgroundColor(Color.WHITE);

		// Created here so that getItem and the badge methods work, returning null, before any data
		// is set.
		items = new ArrayList<>();

		setClipChildren(false);

	}

	public void setBadgeNumber(int index, int number) {
		BottomNavItemView itemView = getItem(index);
		if (itemView != null) {
			itemView.getBadgeView().setNumber(number);
		}
	}

	public void setBadgeDot(int index, boolean shown) {
		BottomNavItemView itemView = getItem(index);
		if (itemView != null) {
			itemView.getBadgeView().setNumberDot(shown ? 1 : 0);
		}
	}

	public void setBadgeShown(int index, boolean shown) {
		BottomNavItemView itemView = getItem(index);
		if (itemView != null) {
			itemView.getBadgeView().setNewVisible(shown);
		}
	}

	@Override
	public void onClick(View v) {
		if (itemClickListener != null && v instanceof BottomNavItemView) {
			BottomNavItemView item = (BottomNavItemView) v;
			// indexOf gives -1 for a view that is not in the current list.
			itemClickListener.onItemClick(items.indexOf(item), item);
		}
	}

	public void setActive(int index) {
		// Only negative indexes are skipped; an index at or past the list size throws
		// IndexOutOfBoundsException.
		if (index >= 0) {
			items.get(index).setActive(true);
		}
	}

	public void setData(HomeTab[] data) {
		// A null array keeps the current items; an empty array removes them all.
		if (data == null) return;
		removeAllViews();
		items.clear();
		BottomNavItemView itemView;
        for (HomeTab item : data) {
            itemView = BottomNavItemInflater.build(getContext());
            itemView.setOnClickListener(this);

            // An array of exactly one tab puts that item into its always-selected look.
            itemView.bind(item, data.length == 1);
            // Zero width with weight 1 splits the row equally; with 4 tabs each item gets a
            // quarter of the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            addView(itemView, params);
            itemView.setOnLongClickListener(this);
            items.add(itemView);
        }
	}

	public void setInactive(int index) {
		if (index >= 0) {
			items.get(index).setActive(false);
		}
	}

	public void setOnNavItemClickListener(OnNavItemClickListener listener) {
		itemClickListener = listener;
	}

	@Override
	public boolean onLongClick(View v) {

		// Returning true marks every long press on an item as handled, so it is not also treated
		// as a click.
		return true;
	}
}
