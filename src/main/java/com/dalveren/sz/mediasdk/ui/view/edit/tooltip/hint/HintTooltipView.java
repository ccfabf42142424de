/*
 * One-time hint bubble shown above a sticker the user has just added (text from
 * HintTooltipHelper). Tapping the bubble confirms it: the callback then selects the sticker. The
 * bubble closes when tapped outside or dismissed.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tooltip.hint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;

public class HintTooltipView {

    private static final String TAG = "HintTooltipView";

    public interface Callback {
        /** The user tapped the hint. */
        void onConfirm();
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final TextView textView;
    private Callback callback;
    private StickerVm stickerVm;
    private String jobId;

    public HintTooltipView(Context context) {
        this.context = context;
        textView = new TextView(context);
        int padding = DisplayUtils.INSTANCE.dpToPx(context, 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(13);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtils.INSTANCE.dpToPx(context, 4));
        textView.setBackground(background);
        textView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
        });
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public StickerVm getStickerVm() {
        return stickerVm;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Shows the hint above the sticker's view, centred on it and kept below the region's top
     * margin; a sticker without a view is not hinted. index is the 1-based media position.
     */
    public void show(View parent, StickerVm vm, AdaptRegion adaptRegion, int index, String text) {
        View sticker = vm != null ? vm.getStickerView() : null;
        if (parent == null || sticker == null || parent.getWindowToken() == null) {
            return;
        }
        stickerVm = vm;
        textView.setText(text);
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        sticker.getLocationOnScreen(location);
        int x = location[0] + sticker.getWidth() / 2 - textView.getMeasuredWidth() / 2;
        int y = location[1] - textView.getMeasuredHeight();
        int minY = adaptRegion != null ? adaptRegion.getMarginTop() : 0;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(minY, y));
        Logger.info(TAG, "show hint for media " + index + " of job " + jobId + ": " + vm.objectId);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
