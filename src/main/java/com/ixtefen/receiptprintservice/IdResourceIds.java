/*
 * Exposes the generated id of the statusLabel view under another name.
 */
package com.ixtefen.receiptprintservice;

public final class IdResourceIds {
    public static final int idResourceFirst = R.id.statusLabel;
}
