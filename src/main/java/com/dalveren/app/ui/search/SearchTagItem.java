/*
 * Single removable tag chip: a text label plus a cross icon whose click is passed to the given
 * listener with the whole item as the clicked view.
 */
package com.dalveren.app.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SearchTagItem extends RelativeLayout {

    public TextView textView;

    public ImageView crossIcon;

    public SearchTagItem(Context context) {
        super(context);
    }

    /**
     * crossIcon must already be bound; handing over the item itself lets the listener read the tag
     * stored on the item.
     */
    public void setCrossClickListener(final View.OnClickListener listener) {
        crossIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onClick(SearchTagItem.this);
            }
        });
    }

    public void setText(String tag) {
        textView.setText(tag);
    }

}
