/*
 * Vertical LinearLayout that acts as the click listener for item views. A click decodes the view's
 * string tag into section, row and column numbers and forwards them to the registered
 * OnItemClickListener. Clicks are dropped while no listener is set or the tag is null.
 */
package com.ixtefen.android.uikit.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtefen.android.uikit.grid.helper.GridHelper;

public class GGridView extends LinearLayout implements View.OnClickListener {

    public OnItemClickListener itemClickListener;

    public GGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setAdapter(GridAdapter adapter) {

    }

    @Override
    public void onClick(View v) {
        // A tag that is not a String throws ClassCastException here, before the null checks run.
        String tag = (String) v.getTag();
        if (itemClickListener != null && tag != null) {
            // Tag format: "section;row;column"
            String[] tags = tag.split(";");
            // All three parts must parse as integers; fewer parts or a non-numeric part throws.
            // Example: "2;0;3" gives section 2, row 0, column 3.
            itemClickListener.onItemClick(v,
                    Integer.valueOf(tags[0]),
                    Integer.valueOf(tags[1]),
                    Integer.valueOf(tags[2]));
        }
    }

    public void setColumnCount(int num) {

    }

    public void setItemMargin(int margin) {

    }

    public void setColumnCount(GridHelper gridHelper) {

        gridHelper.apply();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface GridAdapter {
    }


    public interface OnItemClickListener {

        void onItemClick(View view, int section, int row, int column);
    }

}
