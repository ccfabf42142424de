/*
 * A video decoder of the media SDK failed.
 */
package com.dalveren.sz.mediaplayer.exception;

import com.google.android.exoplayer2.decoder.DecoderException;

public class SSZMediaVideoDecoderException extends DecoderException {

    public SSZMediaVideoDecoderException(String message) {
        super(message);
    }

    public SSZMediaVideoDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
