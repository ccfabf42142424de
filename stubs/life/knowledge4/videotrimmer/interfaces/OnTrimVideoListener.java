/*
 * Stand-in for the k4l-video-trimmer library's OnTrimVideoListener (life.knowledge4:videotrimmer,
 * served by no registry here): told the trimmed file, or that the user gave up.
 */
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void getResult(Uri uri);

    void cancelAction();
}
