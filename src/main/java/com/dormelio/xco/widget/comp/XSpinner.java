package com.dormelio.xco.widget.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A Spinner that also reports a selection of the row that is already selected, so that picking
 * the same account again still asks for confirmation.
 */
public class XSpinner extends Spinner {
    private OnItemSelectedListener evenIfUnchangedListener;

    public XSpinner(Context context) {
        super(context);
    }

    public XSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(OnItemSelectedListener listener) {
        evenIfUnchangedListener = listener;
        setOnItemSelectedListener(listener);
    }

    @Override
    public void setSelection(int position) {
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position);
        if (unchanged) {
            notifyUnchanged(position);
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (unchanged) {
            notifyUnchanged(position);
        }
    }

    private void notifyUnchanged(int position) {
        if (evenIfUnchangedListener != null) {
            evenIfUnchangedListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
