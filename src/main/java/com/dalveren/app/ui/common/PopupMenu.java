/*
 * Shows a list of titled menu items in a PopupWindow placed relative to an anchor view. Callers
 * set the items and listeners and then call show, which inflates a fresh content view, adds one
 * row per item, measures it and places it centred horizontally on the anchor. Tapping a row
 * reports the item and dismisses the window, and onDismiss forwards every dismissal to the
 * optional dismiss listener. The window is created once in the constructor and reused by every
 * show call.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.DimensionHelper;
import com.dalveren.app.ColorRes;
import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import java.util.List;

public class PopupMenu implements PopupWindow.OnDismissListener {

    /**
     * itemId is handed back to the click listener unchanged; only title is displayed.
     */
    public static class MenuItem {
        public int   itemId;
        public String title;
    }

    public interface ItemClickListener {
        void onItemClick(MenuItem item);
    }

    static {
        int offset = DimensionHelper.menuOffset;
    }

    public final         Context              context;
    public               View contentView;
    public               ItemClickListener itemClickListener;
    public               PopupWindow.OnDismissListener dismissListener;
    public               android.widget.PopupWindow popupWindow;
    public List<MenuItem> items;
    public View overlayView;

    public PopupMenu(Context context) {
        this.context = context;
        popupWindow = new android.widget.PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor(ColorRes.popupBackground)));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // The popup reports its own dismissals here so that they can be forwarded to
        // dismissListener.
        popupWindow.setOnDismissListener(this);
        overlayView = new View(context);
        overlayView.setBackgroundColor(ResourceUtils.getColor(ColorRes.overlayBackground));
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListner) {
        this.dismissListener = dismissListner;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<MenuItem> items) {
        this.items = items;
    }

    /**
     * The listener runs before the dismiss, while the window is still showing; a tap still
     * dismisses when no listener is set.
     */
    public final View createItemView(final MenuItem item) {
        View view = View.inflate(context, LayoutIds.popupMenuItem, null);
        ((TextView) view.findViewById(ViewIds.menuItemTitle))
                .setText(item.title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
                popupWindow.dismiss();
            }
        });
        return view;
    }

    public void show(View anchorView, float posXPercent, float posYPercent) {
        contentView = View.inflate(context, LayoutIds.popupMenu,
                null);
        // These settings override the constructor's: an outside-touchable window with the empty
        // BitmapDrawable background lets a tap outside the popup close it.
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(contentView);

        int[] loc = new int[2];
        anchorView.getLocationOnScreen(loc);
        Rect anchorRect = new Rect(loc[0], loc[1], loc[0] + anchorView.getWidth(), loc[1]
                + anchorView.getHeight());

        LinearLayout box = (LinearLayout) contentView.findViewById(ViewIds.menuItemContainer);
        // When items is null the menu is shown with no rows.
        if (items != null) {
            for (MenuItem item : items) {
                box.addView(createItemView(item));
            }
        }

        contentView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        // Centres the popup on the anchor: an anchor centred at x 540 and a popup 300 pixels wide
        // give left 390.
        int left = anchorRect.centerX() - popupWidth / 2;
        // posYPercent selects a point in the band that starts at the top offset plus gap. With a
        // 1920-pixel screen, a top offset of 100 and a gap of 20, maxTop is 1800, and posYPercent
        // 0.5 gives top 900 + 120 = 1020.
        int maxTop = ResourceUtils.getScreenHeight() - ResourceUtils.getDimensionPixelSize(DimenIds.popupTopOffset) - DimensionHelper.gap;
        int top = (int) (maxTop * posYPercent) + ResourceUtils.getDimensionPixelSize(DimenIds.popupTopOffset) + DimensionHelper.gap;

        int bottom = ResourceUtils.getScreenHeight() - top;
        double requiredHeight = popupHeight * 1.5;
        // The popup flips above the chosen point when the space below is less than one and a half
        // times its height. Continuing the example, bottom is 900. A 400-pixel popup needs 600, so
        // it stays below and its bottom arrow is hidden. A 700-pixel popup needs 1050, so top
        // becomes 1020 - 700 - 20 = 300 and its top arrow is hidden.
        if (bottom < requiredHeight) {
            top = top - popupHeight - DimensionHelper.gap;
            ((ImageView) contentView.findViewById(ViewIds.topArrow)).setVisibility(View.GONE);
        } else {
            ((ImageView) contentView.findViewById(ViewIds.bottomArrow)).setVisibility(View.GONE);
        }
        // With NO_GRAVITY, left and top are used as absolute screen coordinates.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, left, top);
    }

    @Override
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
