/*
 * Holds one fixed integer constant, read statically.
 */
package com.ixtefen.cropimage.library;

public final class CropLayoutIds {
    public final static int layoutId = 2131493046;
}
