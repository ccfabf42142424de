/*
 * Walks a native linked list of decoded symbols, holding the next one to return, or null at the
 * end.
 */
package com.ixletra.analysis.core.zbar;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator for scan result symbols.
 */
public class SymbolIterator
    implements Iterator<Symbol>
{
    private Symbol current;

    public SymbolIterator (Symbol first)
    {
        current = first;
    }

    public boolean hasNext ()
    {
        return(current != null);
    }

    public void remove ()
    {
        throw new UnsupportedOperationException("SymbolIterator is immutable");
    }

    public Symbol next ()
    {
        Symbol next = current;
        if(next == null)
            throw new NoSuchElementException("access past end of SymbolIterator");
        // current.next() gives the native pointer of the following symbol; 0 marks the end and
        // makes hasNext false.
        long sym = current.next();
        current = ((sym != 0) ? new Symbol(sym) : null);
        return(next);
    }
}
