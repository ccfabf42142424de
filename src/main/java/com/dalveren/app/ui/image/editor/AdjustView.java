package com.dalveren.app.ui.image.editor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * The panel shown while one edit tool is open: a seek bar (for adjust tools) or a sub menu of
 * tool buttons (rotate), with cancel and OK buttons.
 */
public class AdjustView extends LinearLayout {

    /**
     * Told when the seek bar moves.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    private final SeekBar seekBar;
    private final SubToolMenuBase subMenu;
    private final ImageButton cancelButton;
    private final ImageButton okButton;
    private OnProgressChangeListener progressChangeListener;

    public AdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#212121"));
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (progressChangeListener != null) {
                    progressChangeListener.onProgressChanged(bar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        SubToolMenu_ menu = new SubToolMenu_(context, null);
        menu.onFinishInflate();
        subMenu = menu;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        cancelButton = new ImageButton(context);
        cancelButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        okButton = new ImageButton(context);
        okButton.setImageResource(android.R.drawable.ic_menu_save);
        buttons.addView(cancelButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(okButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(subMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hideSeekBar();
        hideSubMenu();
    }

    public SubToolMenuBase getSubMenu() {
        return subMenu;
    }

    public void showSeekBar() {
        seekBar.setVisibility(View.VISIBLE);
        subMenu.setVisibility(View.GONE);
    }

    public void hideSeekBar() {
        seekBar.setVisibility(View.GONE);
    }

    public void showSubMenu() {
        subMenu.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.GONE);
    }

    public void hideSubMenu() {
        subMenu.setVisibility(View.GONE);
    }

    public void setSeekPosition(int position) {
        seekBar.setProgress(position);
    }

    public void setProgressChangeListener(OnProgressChangeListener listener) {
        this.progressChangeListener = listener;
    }

    /**
     * Hides the panel, then runs the listener.
     */
    public void setOnOkClickListener(OnClickListener listener) {
        okButton.setOnClickListener(v -> {
            setVisibility(GONE);
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setOnCancelClickListener(OnClickListener listener) {
        cancelButton.setOnClickListener(v -> {
            setVisibility(GONE);
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
