package com.dalveren.sz.szemoji;

import java.util.Collections;
import java.util.List;

/**
 * Signing certificates that the emoji FontRequest accepts from the font provider. None ship with
 * the project, so the provider's answer is never trusted and loading falls back to the font
 * download; add the provider's certificate bytes here to enable that route.
 */
public final class EmojiCertificates {

    public static final List<List<byte[]>> CERTIFICATES = Collections.emptyList();

    private EmojiCertificates() {
    }
}
