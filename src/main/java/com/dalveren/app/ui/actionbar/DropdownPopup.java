/*
 * Shows a dropdown list in a PopupWindow built from the items, click listener and visibility
 * listener collected in DropdownBuilder. The constructor creates the window, then inflates the
 * dropdown_popup layout into it, then adds one row per item. That order matters because
 * populateItems needs the listContainer set by inflateView. show anchors the popup to a view and
 * reports that it became visible. A row click dismisses the popup and passes the item id and tag
 * stored on that row to the click listener.
 */
package com.dalveren.app.ui.actionbar;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.DimenHelper;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class DropdownPopup implements View.OnClickListener {

    public View mView;
    public LinearLayout listContainer;
    public PopupWindow popupWindow;
    public DropdownBuilder builder;

    public DropdownPopup(Context context, DropdownBuilder builder) {
        this.builder = builder;
        popupWindow = new PopupWindow(context);
        inflateView(context);
        populateItems(context);
    }

    public void populateItems(Context context) {
        // Rows are added in builder order. The divider shows on every row but the last: with 3
        // items, positions 0 and 1 get one and 2 does not.
        int position = 0;
        for (DropdownItem item : builder.items) {
            ActionBarMenuItemView actionBarMenuItemView = new ActionBarMenuItemView(context);
            actionBarMenuItemView.bindMenuItem(item);
            actionBarMenuItemView.setDividerVisibility(position < builder.items.size() - 1);
            // A subtitle resource id wins over a subtitle string. The string is loaded as an icon
            // URL, and with neither present the row has no icon.
            if (item.subtitleResId > 0) {
                actionBarMenuItemView.setIcon(item.subtitleResId);
            } else if (!TextUtils.isEmpty(item.subtitle)) {
                actionBarMenuItemView.loadIconUrl(item.subtitle);
            }
            // Id and tag travel on the row view itself, so one listener serves every row.
            actionBarMenuItemView.setTag(new Pair<>(item.itemId, item.tag));
            actionBarMenuItemView.setOnClickListener(this);
            // Each row is full width and twice spacingLarge tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenHelper.spacingLarge * 2);
            listContainer.addView(actionBarMenuItemView, params);
            position++;
        }
    }

    public void inflateView(Context context) {
        mView = View.inflate(context, LayoutIds.dropdown_popup, null);
        listContainer = mView.findViewById(ViewIds.list_container);
        popupWindow.setWindowLayoutMode(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(mView);
        popupWindow.setFocusable(true);
        // A non-null background lets touches outside the focusable popup dismiss it on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(View view) {
        // The x offset shifts the popup left by half the anchor width, and the y offset lifts it
        // to the anchor's top plus spacingSmall. For a 101x40 anchor with spacingSmall 8, integer
        // division gives x = -50 and y = -32. The anchor must already be measured, or both offsets
        // use zero sizes.
        popupWindow.showAsDropDown(view, -view.getMeasuredWidth() / 2,
                -view.getMeasuredHeight() + DimenHelper.spacingSmall);
        popupWindow.update();
        // The builder has no setter for this listener, so it is only called when the field is
        // assigned directly.
        if (builder.visibilityListener != null) {
            builder.visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the callback, so the callback can open another popup or screen without
        // this one still showing.
        popupWindow.dismiss();
        Pair<Integer, Object> pair = (Pair<Integer, Object>) view.getTag();
        // Requires a click listener on the builder; pair.first is unboxed to an int id.
        builder.clickListener.onDropdownClick(pair.first, pair.second);
    }

    public static class DropdownBuilder {
        /**
         * Duplicate items are allowed and each becomes its own row.
         */
        public List<DropdownItem> items = new ArrayList<>();
        public DropdownClickListener clickListener;
        public DropdownVisibilityListener visibilityListener;

        public DropdownBuilder addItem(DropdownItem item) {
            items.add(item);
            return this;
        }

        public DropdownPopup build(Context context) {
            return new DropdownPopup(context, this);
        }

        public DropdownBuilder setClickListener(DropdownClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public DropdownBuilder setCancelable(boolean b) {
            return this;
        }
    }

    public interface DropdownClickListener {
        void onDropdownClick(int id, Object tag);
    }

    public interface DropdownVisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }

    public static class DropdownItem {
        public int itemId;
        public int titleResId;
        public String title;
        public String subtitle;
        public int subtitleResId;
        public Object tag;

        public DropdownItem(int itemId, String title, Object tag) {
            this.itemId = itemId;
            this.title = title;
            this.tag = tag;
        }

        public DropdownItem(int itemId, String title, Object tag, String subtitle) {
            this.itemId = itemId;
            this.title = title;
            this.tag = tag;
            this.subtitle = subtitle;
        }

        public String getTitle() {
            // A non-zero resource id takes precedence over the string. An empty string is returned
            // when neither is set.
            if (titleResId != 0) {
                return ResourceUtils.getString(titleResId);
            } else if (!TextUtils.isEmpty(title)) {
                return title;
            }
            return "";
        }

        public DropdownItem(int itemId, int titleResId, Object tag, int subtitleResId) {
            this.itemId = itemId;
            this.titleResId = titleResId;
            this.tag = tag;
            this.subtitleResId = subtitleResId;
        }

        public boolean hasSubtitle() {
            // True when either a subtitle string or a positive subtitle resource id exists.
            return !TextUtils.isEmpty(subtitle) || subtitleResId > 0;
        }
    }
}
