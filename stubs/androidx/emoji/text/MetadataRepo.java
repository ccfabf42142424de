/*
 * Stand-in for androidx.emoji:emoji's MetadataRepo (the library is not in this build): holds the
 * emoji typeface; the emoji metadata table of the font is not read.
 */
package androidx.emoji.text;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class MetadataRepo {
    private final Typeface mTypeface;

    private MetadataRepo(Typeface typeface) {
        mTypeface = typeface;
    }

    public static MetadataRepo create(@NonNull Typeface typeface, @NonNull InputStream inputStream) throws IOException {
        return new MetadataRepo(typeface);
    }

    /** A repo with no emoji metadata. */
    static MetadataRepo create(@NonNull Typeface typeface) {
        return new MetadataRepo(typeface);
    }

    Typeface getTypeface() {
        return mTypeface;
    }
}
