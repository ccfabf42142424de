package com.ixtefen.pay.android.view;

/**
 * A non-empty iconUrl wins over iconResId; tag is handed back on selection.
 */
public class ListItem {
    public String iconUrl;
    public int iconResId;
    public String name;
    public String price;
    public Object tag;
}
