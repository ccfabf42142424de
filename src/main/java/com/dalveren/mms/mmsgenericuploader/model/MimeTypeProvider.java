package com.dalveren.mms.mmsgenericuploader.model;

import com.dalveren.mms.mmsgenericuploader.MediaType;

/** A certificate that knows which kind of media it is for. */
public interface MimeTypeProvider {
    MediaType getMimeType();
}
