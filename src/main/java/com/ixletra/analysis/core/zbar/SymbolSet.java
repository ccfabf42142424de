package com.ixletra.analysis.core.zbar;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * The codes found in an image, a view of a native symbol list of the scanner library.
 */
public class SymbolSet extends AbstractCollection<Symbol>
{
    static {
        System.loadLibrary("apazbar");
        init();
    }

    private static native void init();

    // native peer, passed to methods below
    private long peer;

    SymbolSet (long peer)
    {
        this.peer = peer;
    }

    private native long firstSymbol(long peer);

    public Iterator<Symbol> iterator ()
    {
        long sym = (peer != 0) ? firstSymbol(peer) : 0;
        return new SymbolIterator((sym != 0) ? new Symbol(sym) : null);
    }

    public native int size();
}
