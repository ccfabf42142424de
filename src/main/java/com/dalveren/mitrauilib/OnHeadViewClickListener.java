package com.dalveren.mitrauilib;

import android.view.View;

/**
 * Told when one of the head views of a {@link com.dalveren.mitrauilib.widget.HeadBar} is clicked.
 */
public interface OnHeadViewClickListener {

    void onClick(View view);
}
