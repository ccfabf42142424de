package androidx.emoji.text;

import android.graphics.Typeface;

/**
 * Config of last resort: loads an emoji repo with no metadata, so EmojiCompat initializes and
 * leaves all text as it is.
 */
public class EmptyEmojiCompatConfig extends EmojiCompat.Config {

    public EmptyEmojiCompatConfig() {
        super(loaderCallback -> loaderCallback.onLoaded(MetadataRepo.create(Typeface.DEFAULT)));
    }
}
