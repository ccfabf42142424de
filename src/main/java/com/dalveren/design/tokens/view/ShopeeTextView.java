/*
 * Text view subclass whose only constructor passes a null context upward.
 */
package com.dalveren.design.tokens.view;

import androidx.appcompat.widget.AppCompatTextView;

public class ShopeeTextView extends AppCompatTextView {
    protected ShopeeTextView() {
        super(null);
    }
}
