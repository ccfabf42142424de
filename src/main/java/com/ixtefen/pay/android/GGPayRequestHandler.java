package com.ixtefen.pay.android;

/**
 * A payment channel the user can pick in PaymentChannelPicker: its label and its icon, given as a
 * URL or, when there is none, as a drawable resource.
 */
public interface GGPayRequestHandler {
    String getDisplayName();

    String getIconUri();

    int getImageResId();
}
