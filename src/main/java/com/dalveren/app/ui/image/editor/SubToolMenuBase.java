package com.dalveren.app.ui.image.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of tool buttons (e.g. rotate left/right, mirror) given by a ToolSource; a tap is handed to
 * the ToolClickHandler.
 */
public class SubToolMenuBase extends LinearLayout {

    /**
     * The tools of a sub menu.
     */
    public interface ToolSource<T> {
        View createView(int index, Context context);

        T getItem(int index, View convertView);

        int getCount();
    }

    /**
     * Told which tool was tapped.
     */
    public interface ToolClickHandler<T> {
        void onToolSelected(int index, View pageView, T item, ViewGroup viewPortView);
    }

    public LinearLayout layout;
    private ToolSource<?> source;
    private ToolClickHandler<?> clickHandler;

    public SubToolMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ToolSource<?> source) {
        this.source = source;
        populateButtons();
    }

    public void setItemClickListener(ToolClickHandler<?> clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * Rebuilds the buttons from the source, once the layout is bound.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void populateButtons() {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        if (source == null) {
            return;
        }
        for (int i = 0; i < source.getCount(); i++) {
            final int index = i;
            final View button = source.createView(i, getContext());
            button.setOnClickListener(v -> {
                if (clickHandler != null) {
                    ((ToolClickHandler) clickHandler).onToolSelected(index, v, source.getItem(index, v), layout);
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
