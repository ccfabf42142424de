package com.ixletra.analysis.core.zbar;

/**
 * One decoded code, a view of a native symbol of the scanner library ("apazbar").
 */
public class Symbol
{
    static {
        System.loadLibrary("apazbar");
        init();
    }

    private static native void init();

    // native peer, passed to methods below
    private long peer;

    Symbol (long peer)
    {
        this.peer = peer;
    }

    public native int getType();

    private native String getData(long peer);

    public String getData ()
    {
        return getData(peer);
    }

    private native long next(long peer);

    /** The native pointer of the next symbol in the same list, or 0 at its end. */
    long next ()
    {
        return next(peer);
    }
}
