/*
 * An audio decoder of the media SDK failed.
 */
package com.dalveren.sz.mediaplayer.exception;

import com.google.android.exoplayer2.decoder.DecoderException;

public class SSZMediaAudioDecoderException extends DecoderException {

    public SSZMediaAudioDecoderException(String message) {
        super(message);
    }

    public SSZMediaAudioDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
