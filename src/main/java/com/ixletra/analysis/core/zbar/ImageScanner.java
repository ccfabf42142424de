package com.ixletra.analysis.core.zbar;

/**
 * Scans images for codes with the native scanner library ("apazbar").
 */
public class ImageScanner
{
    static {
        System.loadLibrary("apazbar");
        init();
    }

    private static native void init();

    // native peer, passed to methods below
    private long peer;

    private native long create();

    public ImageScanner ()
    {
        peer = create();
    }

    /** Sets option config (e.g. density) to value for one symbol type (0 for all). */
    public native void setConfig(int symbol, int config, int value);

    private native long getResults(long peer);

    /** The codes found by the last scanImage. */
    public SymbolSet getResults ()
    {
        return new SymbolSet(getResults(peer));
    }

    /** Scans the image; returns the number of codes found (0 for none, negative on error). */
    public native int scanImage(Image image);
}
