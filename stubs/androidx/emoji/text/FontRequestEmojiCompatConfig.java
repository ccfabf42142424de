/*
 * Stand-in for androidx.emoji:emoji's FontRequestEmojiCompatConfig (the library is not in this
 * build): there is no downloadable-font client here, so its loader always reports failure and the
 * caller's own fallback runs.
 */
package androidx.emoji.text;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {

    public FontRequestEmojiCompatConfig(@NonNull Context context, @NonNull FontRequest request) {
        super(loaderCallback -> loaderCallback.onFailed(
                new IllegalStateException("no font provider for " + request.getQuery())));
    }
}
