/*
 * Label for a receipt's print state. A status of 2 shows "printed" in the highlight color and 1
 * shows "failed" in normal text color. A status of 0 is shown with a background drawable only when
 * the showWhenEmpty attribute is set, and is GONE otherwise. Any other value is stored but leaves
 * the view unchanged.
 */
package com.dalveren.sz.printer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.ixtefen.receiptprintservice.Colors;
import com.ixtefen.receiptprintservice.Drawables;
import com.ixtefen.receiptprintservice.Strings;
import com.ixtefen.receiptprintservice.Styleables;

public class ReceiptStatusTextViewV2 extends AppCompatTextView {

    public int status;
    public boolean showWhenEmpty;

    public ReceiptStatusTextViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * showWhenEmpty defaults to false when the XML omits it. The TypedArray is recycled only after
     * the value is read.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.receiptStatusTextView);
        showWhenEmpty = a.getBoolean(Styleables.receiptStatusTextViewShowWhenEmpty, false);
        a.recycle();
    }

    public void setStatus(int status) {
        this.status = status;
        switch (status) {
            case 2:
                setVisibility(VISIBLE);
                setText(Strings.receiptStatusPrinted);
                // Clears the background that the empty state may have set, since the same view can
                // move from status 0 to printed or failed.
                setBackground(null);
                setTextColor(ResourcesCompat.getColor(getResources(), Colors.highlight, null));
                break;
            case 1:
                setVisibility(VISIBLE);
                setText(Strings.receiptStatusFailed);
                setBackground(null);
                setTextColor(ResourcesCompat.getColor(getResources(), Colors.normalText, null));
                break;
            case 0:
                // When hidden for the empty state, the text, color and background from the
                // previous status are left as they were.
                setVisibility(showWhenEmpty ? VISIBLE : GONE);
                if (showWhenEmpty) {
                    setText(Strings.receiptStatusEmpty);
                    setTextColor(ResourcesCompat.getColor(getResources(), Colors.normalText, null));
                    setBackground(ResourcesCompat.getDrawable(getResources(), Drawables.receiptStatusBackground, null));
                }
                break;
        }
    }
}
