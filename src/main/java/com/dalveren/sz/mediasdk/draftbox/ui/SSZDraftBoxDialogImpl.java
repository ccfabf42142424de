/*
 * The draft dialog as a plain dialog: a title, "Save draft", "Discard", a close button and a
 * "don't ask again" box that the close button passes on.
 */
package com.dalveren.sz.mediasdk.draftbox.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveren.sz.mediasdk.R;

public class SSZDraftBoxDialogImpl extends SSZDraftBoxDialog {
    private final Activity activity;
    private Dialog dialog;
    private CheckBox neverShow;

    public SSZDraftBoxDialogImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void showDialog(Activity host) {
        if (host.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = build(activity);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismiss(Activity host) {
        if (dialog != null && dialog.isShowing() && !host.isFinishing()) {
            dialog.dismiss();
        }
    }

    private Dialog build(Activity host) {
        Dialog built = new Dialog(host);
        int pad = Math.round(20 * host.getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(host);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad / 2, pad, pad);
        column.setBackgroundColor(Color.WHITE);

        ImageView close = new ImageView(host);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onClose(built, neverShow.isChecked());
            }
        });
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(pad * 2, pad * 2);
        closeParams.gravity = Gravity.END;
        column.addView(close, closeParams);

        TextView title = new TextView(host);
        title.setText(R.string.media_sdk_draft_dialog_title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        column.addView(title);

        column.addView(button(host, R.string.media_sdk_draft_save, pad, v -> {
            if (actionListener != null) {
                actionListener.onSave(built);
            }
        }));
        column.addView(button(host, R.string.media_sdk_draft_discard, pad, v -> {
            if (actionListener != null) {
                actionListener.onDiscard(built);
            }
        }));

        neverShow = new CheckBox(host);
        neverShow.setText(R.string.media_sdk_draft_never_show);
        column.addView(neverShow);

        built.setContentView(column);
        if (built.getWindow() != null) {
            built.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        built.setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(d);
            }
        });
        return built;
    }

    private static TextView button(Activity host, int text, int pad, android.view.View.OnClickListener listener) {
        TextView button = new TextView(host);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#FFEE4D2D"));
        button.setPadding(0, pad / 2, 0, pad / 2);
        button.setOnClickListener(listener);
        return button;
    }
}
