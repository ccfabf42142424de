/*
 * Java handle for a native zbar image. The static block loads the apazbar library and runs init
 * before any instance exists, and each Image owns the native pointer kept in peer. Constructors
 * create the native object first and then set size and format. destroy frees it once, and finalize
 * calls destroy as a fallback.
 */
package com.ixletra.analysis.core.zbar;

public class Image
{
    static {
        System.loadLibrary("apazbar");
        init();
    }

    private static native void init();

    // native peer, passed to methods below
    private long peer;
    @SuppressWarnings("unused")
    private Object data;

    private native long create();

    // image creation and management
    public Image ()
    {
        peer = create();
    }

    public Image (int width,
                  int height)
    {
        this();
        setSize(width, height);
    }

    public Image (String format)
    {
        this();
        setFormat(format);
    }

    public Image (int width,
                  int height,
                  String format)
    {
        this();
        setSize(width, height);
        setFormat(format);
    }

    public Image (long p)
    {
        // Wraps an existing native pointer, as convert does; this Image then frees it in destroy.
        peer = p;
    }

    private native void destroy(long peer);

    public synchronized void destroy()
    {
        // Zeroing peer after freeing turns any later call, including the one from finalize, into a
        // no-op.
        if(peer != 0) {
            destroy(peer);
            peer = 0;
        }
    }

    @Override
    public void finalize ()
    {
        destroy();
    }

    private native long convert(long peer,
                                String format);

    public Image convert (String format)
    {
        long p = convert(peer, format);
        // A zero pointer from the native conversion means it failed, which is returned as null.
        return((p != 0) ? new Image(p) : null);
    }

    // image format
    public native String getFormat();
    public native void setFormat(String format);

    // image sequence
    public native int getSequence();
    public native void setSequence(int seq_num);

    // image size
    public native int getWidth();
    public native int getHeight();
    public native void setSize(int width,
                               int height);

    private native long getSymbols(long peer);

    public SymbolSet getSymbols()
    {
        // The native call returns a pointer to the image's symbol results, which is wrapped in a
        // SymbolSet.
        return(new SymbolSet(getSymbols(peer)));
    }

    public native int[] getSize();
    public native void setSize(int[] size);

    // image cropping geometry
    public native int[] getCrop();
    public native void setCrop(int x,
                               int y,
                               int width,
                               int height);
    public native void setCrop(int[] crop);

    // image data
    public native byte[] getData();
    public native void setData(byte[] data);
    public native void setData(int[] data);
}
