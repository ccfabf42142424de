/*
 * Menu bubble shown above the sticker the user selected: "Duration" (menu type 0) for every
 * sticker, and "Edit" (type 1) as well for a text sticker that may be edited. A tapped row goes to
 * the callback; when the bubble closes, the callback hears which sticker it was for.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;

import java.util.ArrayList;
import java.util.List;

public class StickerTooltipView {

    private static final String TAG = "StickerTooltipView";
    public static final int MENU_DURATION = 0;
    public static final int MENU_EDIT = 1;

    public interface Callback {
        void onMenuItemClick(MenuItem item, int index, StickerVm sticker);

        void onStickerDismissed(StickerVm sticker);
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final RecyclerView menuList;
    private final ToolTipMenuAdapter adapter;
    private Callback callback;
    private StickerVm stickerVm;
    private String jobId;
    private int index;

    public StickerTooltipView(Context context) {
        this.context = context;
        menuList = new RecyclerView(context);
        menuList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ToolTipMenuAdapter(context);
        adapter.setListener((item, position) -> {
            if (callback != null) {
                callback.onMenuItemClick(item, index, stickerVm);
            }
        });
        menuList.setAdapter(adapter);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtils.INSTANCE.dpToPx(context, 4));
        menuList.setBackground(background);
        popupWindow = new PopupWindow(menuList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> {
            if (callback != null) {
                callback.onStickerDismissed(stickerVm);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Shows the menu above the sticker's view, centred on it and kept below the region's top
     * margin. editable adds the "Edit" row. index is the 1-based media position, passed back with
     * a tapped row.
     */
    public void show(View anchor, StickerVm vm, AdaptRegion adaptRegion, int index, boolean editable) {
        View sticker = vm != null ? vm.getStickerView() : null;
        if (anchor == null || sticker == null || anchor.getWindowToken() == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        this.stickerVm = vm;
        this.index = index;
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(MENU_DURATION, context.getString(R.string.mediasdk_tooltip_menu_duration), 0));
        if (editable) {
            items.add(new MenuItem(MENU_EDIT, context.getString(R.string.mediasdk_tooltip_menu_edit), 0));
        }
        adapter.setData(items);
        menuList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        sticker.getLocationOnScreen(location);
        int x = location[0] + sticker.getWidth() / 2 - menuList.getMeasuredWidth() / 2;
        int y = location[1] - menuList.getMeasuredHeight();
        int minY = adaptRegion != null ? adaptRegion.getMarginTop() : 0;
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(minY, y));
        Logger.info(TAG, "show menu for " + vm.objectId + " in job " + jobId);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
