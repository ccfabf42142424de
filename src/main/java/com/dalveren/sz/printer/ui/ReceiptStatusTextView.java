/*
 * Shows a printer connection status code as styled text: 2 is connected, 1 is connecting and 0 is
 * disconnected, each with its own text and color. The disconnected state is hidden unless the
 * showIfEmpty attribute is set in XML.
 */
package com.dalveren.sz.printer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.ixtefen.receiptprintservice.ResString;
import com.ixtefen.receiptprintservice.StringResourceIds;
import com.ixtefen.receiptprintservice.StyleableResourceIds;

public class ReceiptStatusTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Read once from XML in initAttributes, false by default; decides whether status 0 shows text
     * or hides the view.
     */
    public boolean showIfEmpty;

    public ReceiptStatusTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, @Nullable final AttributeSet attrs) {
        TypedArray custom = context.obtainStyledAttributes(attrs, StyleableResourceIds.styleableAttrs);

        showIfEmpty = custom.getBoolean(StyleableResourceIds.noneIndex, false);

        // The TypedArray has to be recycled once its values are read.
        custom.recycle();
    }

    public void setStatus(final int printerStatus) {
        // Status values other than 0, 1 and 2 leave visibility, text and color unchanged.
        switch (printerStatus) {
            case 2:
                setVisibility(View.VISIBLE);
                setText(ResString.statusConnected);
                setTextColor(ResourcesCompat.getColor(getResources(), StringResourceIds.stringIdThird, null));
                break;
            case 1:
                setVisibility(View.VISIBLE);
                setText(ResString.statusConnecting);
                setTextColor(ResourcesCompat.getColor(getResources(), StringResourceIds.stringIdSecond, null));
                break;
            case 0:
                // With showIfEmpty false the view becomes GONE, and any earlier text stays set but
                // unseen.
                setVisibility(showIfEmpty ? View.VISIBLE : View.GONE);
                if (showIfEmpty) {
                    setText(ResString.statusDisconnected);
                    setTextColor(ResourcesCompat.getColor(getResources(), StringResourceIds.stringIdSecond, null));
                }
                break;
        }

    }
}
