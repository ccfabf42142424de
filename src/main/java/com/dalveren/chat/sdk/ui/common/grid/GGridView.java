/*
 * Lays out adapter-supplied views as a vertical stack of horizontal rows, each with columnCount
 * equally weighted cells. reload clears the children and rebuilds every row through buildRows and
 * createRow. Adapter, column count and margin changes therefore only show after the next reload.
 * Each cell's tag records its row, column and overall index, which onClick parses back and passes
 * to the item click listener.
 */
package com.dalveren.chat.sdk.ui.common.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class GGridView extends LinearLayout implements View.OnClickListener {

    public GridAdapter adapter;
    public int itemMargin = 0;

    public OnItemClickListener onItemClickListener;
    /**
     * Read only while rows are built, and must be non-zero because buildRows divides by it.
     */
    public int columnCount = 4;

    public GGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setColumnCount(ColumnConfig config) {
        throw null;
    }

    /**
     * Fills the unused part of a short row so its real cells keep the width of a full row's cells.
     * Example: columnCount 4 and count 2 give weight 2 and margins of itemMargin * 4 on the left,
     * top and bottom.
     */
    public final void addSpacer(Context context, LinearLayout rowContainer, int count) {
        View view = new View(context);
        view.setClickable(false);
        int remain = columnCount - count;
        LinearLayout.LayoutParams vp =
                new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT);
        vp.weight = remain;
        int margin = itemMargin * 2 * remain;
        vp.setMargins(margin, margin, 0, margin);
        rowContainer.addView(view, vp);
    }

    public void setAdapter(GridAdapter adapter) {
        this.adapter = adapter;
    }

    public void setItemMargin(int margin) {
        itemMargin = margin;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void buildRows(int rowCount, int totalCount) {
        // Ceiling division: 10 items over 4 columns gives 9 / 4 + 1 = 3 rows. With zero items,
        // Java's truncating division gives 0 + 1, so one empty row is still built, holding only a
        // spacer.
        int rows = (totalCount - 1) / columnCount + 1;

        int offset = 0;
        int itemCount = Math.min(rowCount, totalCount);

        for (int row = 0; row < rows; row++) {
            LinearLayout linearLayout = createRow(row, offset, offset + itemCount);
            this.addView(linearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // For 10 items in 4 columns the rows cover [0,4), [4,8) and [8,10); totalCount tracks
            // what remains, so the last row stops at the item count.
            offset = offset + rowCount;
            totalCount = totalCount - rowCount;
            itemCount = Math.min(rowCount, totalCount);
        }
    }

    public LinearLayout createRow(int pageRow, int from, int to) {
        Context context = getContext();
        LinearLayout rowContainer = new LinearLayout(context);
        rowContainer.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = from; i < to; i++) {
            View view = adapter.createView(context, pageRow, i - from, i);
            // onClick splits this tag on ';' to recover the listener's three arguments, so the two
            // formats must stay in step.
            view.setTag(pageRow + ";" + (i - from) + ";" + i);
            view.setClickable(true);
            view.setOnClickListener(this);
            LinearLayout.LayoutParams vp =
                    new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT);
            vp.weight = 1;
            // The first and last cells drop their outer side margin so they sit flush with the row
            // edges.
            int ml = i == from ? 0 : itemMargin;
            int mt = itemMargin;
            int mr = i == to - 1 ? 0 : itemMargin;
            int mb = itemMargin;
            vp.setMargins(ml, mt, mr, mb);
            rowContainer.addView(view, vp);
        }

        int count = to - from;
        if (count < columnCount) {
            addSpacer(context, rowContainer, count);
        }

        return rowContainer;
    }

    public void reload() {
        if (adapter == null) {
            return;
        }
        // Old rows are cleared first because buildRows only appends.
        removeAllViews();

        int totalCount = adapter.getCount();
        buildRows(columnCount, totalCount);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (onItemClickListener != null && tag != null) {
            String[] arr = tag.split(";");
            onItemClickListener.onItemClick(v,
                    Integer.valueOf(arr[0]),
                    Integer.valueOf(arr[1]),
                    Integer.valueOf(arr[2]));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pageRow, int pageColumn, int index);
    }

    public interface GridAdapter {
        View createView(Context context, int pageRow, int pageColumn, int index);

        int getCount();
    }
}
