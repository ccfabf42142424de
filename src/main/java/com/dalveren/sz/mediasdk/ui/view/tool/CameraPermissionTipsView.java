/*
 * Shows a centered column of title, detail and action text that explains missing camera or
 * microphone access. updateTips checks the CAMERA and RECORD_AUDIO permissions each time it is
 * called and picks the action text from the entrance and which permissions are missing. Clicks on
 * the action text go through dispatchClick to whatever listener setOnTipsClickListener last
 * stored, so the listener can be set or replaced at any time.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.ColorIds;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public class CameraPermissionTipsView extends LinearLayout {

    public TextView titleView;
    public TextView detailView;
    public TextView actionView;
    /**
     * When this is null, clicks on the action text are ignored.
     */
    public OnClickListener tipsClickListener;

    public CameraPermissionTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPermissionTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final TextView createDetailView() {
        RobotoTextView roboDetailView = new RobotoTextView(getContext());
        // 16dp text centered within its own bounds, colored from the colorDetail resource.
        roboDetailView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        roboDetailView.setGravity(Gravity.CENTER);
        roboDetailView.setTextColor(getResources().getColor(ColorIds.colorDetail));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        );
        layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 16);
        roboDetailView.setLayoutParams(layoutParams);
        return roboDetailView;
    }

    public final TextView createActionView() {
        RobotoTextView roboActionView = new RobotoTextView(getContext());
        roboActionView.setTextColor(getResources().getColor(ColorIds.colorAction));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        );
        // The 22dp top margin separates the action from the detail text above it.
        layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 22);
        roboActionView.setLayoutParams(layoutParams);
        // This binds the click to the view rather than to the current listener, so later calls to
        // setOnTipsClickListener take effect without rebuilding.
        roboActionView.setOnClickListener(this::dispatchClick);
        return roboActionView;
    }

    public final TextView createTitleView() {
        RobotoTextView roboFontTextView = new RobotoTextView(getContext());
        roboFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        roboFontTextView.setTextColor(Color.WHITE);
        roboFontTextView.setLayoutParams(
            new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        );
        return roboFontTextView;
    }

    private void dispatchClick(View view) {
        if (tipsClickListener != null) {
            tipsClickListener.onClick(view);
        }
    }

    public final void initViews() {
        // The order of the addView calls below sets the top-to-bottom order of title, detail and
        // action.
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        titleView = createTitleView();
        addView(titleView);

        detailView = createDetailView();
        addView(detailView);

        actionView = createActionView();
        addView(actionView);
    }

    public void setOnTipsClickListener(@Nullable OnClickListener onClickListener) {
        this.tipsClickListener = onClickListener;
    }

    public void updateTips(String entrance) {
        Context context = getContext();
        // Both checks read the live grant state, so calling updateTips again after the user
        // answers a permission prompt refreshes the text.
        boolean isCameraPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean isRecordPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        String title = ResourceUtils.getString(StringRes.tipsTitle);
        // Default action text, kept only for a non-video entrance whose camera permission is
        // granted.
        String action = title;
        // Using equals on the constant makes a null entrance count as non-video. For "video": with
        // both denied, the combined text is shown; with only the camera denied, the camera text;
        // otherwise the microphone text, even when both are granted.
        if ("video".equals(entrance)) {
            if (!isCameraPermissionGranted && !isRecordPermissionGranted) {
                action = ResourceUtils.getString(StringRes.tipsCameraAndMicDenied);
            } else if (!isCameraPermissionGranted) {
                action = ResourceUtils.getString(StringRes.tipsCameraDenied);
            } else {
                action = ResourceUtils.getString(StringRes.tipsMicDenied);
            }
        } else if (!isCameraPermissionGranted) {
            action = ResourceUtils.getString(StringRes.tipsCameraDenied);
        }
        titleView.setText(ResourceUtils.getString(StringRes.tipsTitle));
        detailView.setText(ResourceUtils.getString(StringRes.tipsDetail));
        actionView.setText(action);
    }
}
