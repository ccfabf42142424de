/*
 * Callback for a tapped list row, given the row view and its position.
 */
package com.dalveren.kyc.address.ui;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
