package com.dalveren.mms.mmsgenericuploader.model;

import com.dalveren.mms.mmsgenericuploader.MediaType2;

/** A certificate that knows which kind of media it is for. */
public interface MimeTypeProvider {
    MediaType2 getMimeType();
}
