/*
 * Builds a one-button message dialog on BaseDialogFragment. bindData fills the optional title, the
 * message, the button text and action, and an optional image from DialogParams, then applies its
 * cancelable flag. Color and gravity values of -1 mean "not set" and leave the layout defaults.
 */
package com.dalveren.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.apc.ui.R;
import com.dalveren.sz.imageloader.ImageLoader;
import com.dalveren.sz.imageloader.ImageRequest;
import com.dalveren.utils.ClickDebouncer;

@SuppressLint("ValidFragment")
public class SingleButtonDialog extends BaseDialogFragment {

  /**
   * Used only when isFirstAutoDismiss is true: the caller's listener runs first, then the dialog
   * is dismissed.
   */
  private void onConfirmClicked(DialogParams params, View view) {
    params.getNeutralListener().onClick(view);
    cancelDialog();
  }

  private void onCancelClicked(View view) {
    cancelDialog();
  }

  @Override
  public int getLayoutId() {
    return R.layout.lib_ui_dialog_single_button;
  }

  @Override
  public void bindData(View view, DialogParams params) {
    // 标题
    TextView title = view.findViewById(R.id.tv_title);
    // An empty title leaves the title view in the visibility the layout gives it.
    if (!TextUtils.isEmpty(params.getTitle())) {
      title.setText(params.getTitle());
      title.setVisibility(View.VISIBLE);
      if (params.getTitleColor() != -1) {
        try {
          // The title color is read as a color resource id; a failed lookup is printed and the
          // default color stays.
          title.setTextColor(getResources().getColor(params.getTitleColor()));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    // 正文
    TextView message = view.findViewById(R.id.tv_message);
    message.setText(params.getMessage());
    // A gravity of -1 keeps the layout's gravity; any other value is passed to setGravity
    // unchanged.
    if (params.getGravity() != -1) {
      message.setGravity(params.getGravity());
    }
    if (params.getMessageColor() != -1) {
      try {
        message.setTextColor(getResources().getColor(params.getMessageColor()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // 按钮
    Button confirm = view.findViewById(R.id.btn_confirm);
    if (!TextUtils.isEmpty(params.getHint())) {
      confirm.setText(params.getHint());
    }

    // There are three click paths: a listener with auto-dismiss runs it and closes; a listener
    // alone runs it and leaves the dialog open; no listener just dismisses. Each is wrapped in a
    // ClickDebouncer.
    if (params.getNeutralListener() != null) {
      if (params.isFirstAutoDismiss()) {
        confirm.setOnClickListener(new ClickDebouncer(v -> onConfirmClicked(params, v)));
      } else {
        confirm.setOnClickListener(new ClickDebouncer(params.getNeutralListener()));
      }
    } else {
      confirm.setOnClickListener(new ClickDebouncer(v -> onCancelClicked(v)));
    }

    // 配图
    if (params.getIconRes() > 0) {
      ImageView imageView = view.findViewById(R.id.iv_image);
      imageView.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(params.getImageRatio())) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // The ratio string is applied as the ConstraintLayout dimension ratio, for example "16:9".
        layoutParams.dimensionRatio = params.getImageRatio();
      }
      try {
        ImageRequest glideRequest = ImageLoader.load(imageView);
        glideRequest.placeholder(params.getIconRes());
        glideRequest.into(imageView);
      } catch (OutOfMemoryError e) {
        ImageLoader.load(imageView).clear();
        System.gc();
        ImageRequest glideRequest = ImageLoader.load(imageView);
        glideRequest.placeholder(params.getIconRes());
        glideRequest.into(imageView);
      }
    } else {
      view.findViewById(R.id.iv_image).setVisibility(View.GONE);
    }

    setCancelable(params.isCancelable());
  }
}
