/*
 * Plays a GIF file frame by frame (android.graphics.Movie) and lets the sticker editors pause it,
 * seek it by time or frame, and read its duration and frame count. Frames are taken as evenly
 * spread over the duration.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SSZMediaGifImageView extends AppCompatImageView {
    private Movie movie;
    private int totalFrame;
    private int pixelWidth;
    private int pixelHeight;
    private boolean playing;
    /** Position (ms) shown while paused, and the base of the clock while playing. */
    private int position;
    private long playStartUptime;

    public SSZMediaGifImageView(Context context) {
        super(context);
    }

    public SSZMediaGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSZMediaGifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the GIF and starts playing it from the beginning. */
    public void setGifPath(String path) {
        movie = null;
        totalFrame = 0;
        try (InputStream in = new FileInputStream(path)) {
            movie = Movie.decodeStream(in);
        } catch (IOException ignored) {
            // an unreadable file shows nothing
        }
        try {
            totalFrame = countFrames(Files.readAllBytes(Paths.get(path)));
        } catch (IOException ignored) {
            totalFrame = 0;
        }
        position = 0;
        play();
    }

    /** Counts the image descriptors of a GIF by walking its blocks. */
    static int countFrames(byte[] gif) {
        if (gif.length < 13 || gif[0] != 'G' || gif[1] != 'I' || gif[2] != 'F') {
            return 0;
        }
        int i = 13;
        int flags = gif[10] & 0xff;
        if ((flags & 0x80) != 0) {
            i += 3 * (1 << ((flags & 0x07) + 1));
        }
        int frames = 0;
        while (i < gif.length) {
            int block = gif[i] & 0xff;
            if (block == 0x3B) {
                break;
            } else if (block == 0x21) {
                i = skipSubBlocks(gif, i + 2);
            } else if (block == 0x2C) {
                frames++;
                if (i + 9 >= gif.length) {
                    break;
                }
                int localFlags = gif[i + 9] & 0xff;
                i += 10;
                if ((localFlags & 0x80) != 0) {
                    i += 3 * (1 << ((localFlags & 0x07) + 1));
                }
                i = skipSubBlocks(gif, i + 1);
            } else {
                break;
            }
        }
        return frames;
    }

    private static int skipSubBlocks(byte[] gif, int i) {
        while (i < gif.length) {
            int size = gif[i] & 0xff;
            i += 1 + size;
            if (size == 0) {
                break;
            }
        }
        return i;
    }

    public void setPixelWidth(int pixelWidth) {
        this.pixelWidth = pixelWidth;
    }

    public void setPixelHeight(int pixelHeight) {
        this.pixelHeight = pixelHeight;
    }

    /** Length of one loop in ms; 0 without a GIF. */
    public int getDuration() {
        return movie == null ? 0 : movie.duration();
    }

    public int getTotalFrame() {
        return totalFrame;
    }

    public int getCurrentFrameIndex() {
        int duration = getDuration();
        if (duration <= 0 || totalFrame <= 0) {
            return 0;
        }
        return Math.min(totalFrame - 1, (int) ((long) currentPosition() * totalFrame / duration));
    }

    private int currentPosition() {
        int duration = getDuration();
        if (duration <= 0) {
            return 0;
        }
        long pos = playing ? position + (SystemClock.uptimeMillis() - playStartUptime) : position;
        return (int) (pos % duration);
    }

    /** Shows the given time (ms, within one loop) and goes on from there if playing. */
    public void seekTo(int positionMs) {
        position = Math.max(0, positionMs);
        playStartUptime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void seekToFrame(int frameIndex) {
        if (totalFrame > 0) {
            seekTo((int) ((long) getDuration() * frameIndex / totalFrame));
        }
    }

    public void play() {
        if (!playing) {
            playing = true;
            playStartUptime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void pause() {
        if (playing) {
            position = currentPosition();
            playing = false;
        }
    }

    public void stop() {
        playing = false;
        position = 0;
        invalidate();
    }

    /** Back to the first frame, keeping the play state. */
    public void reset() {
        seekTo(0);
    }

    public void startAnimation() {
        play();
    }

    public void pauseAnimation() {
        pause();
    }

    public void stopAnimation() {
        stop();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isAnimating() {
        return playing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        movie.setTime(currentPosition());
        int width = pixelWidth > 0 ? pixelWidth : getWidth();
        int height = pixelHeight > 0 ? pixelHeight : getHeight();
        int save = canvas.save();
        canvas.scale(width / (float) movie.width(), height / (float) movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restoreToCount(save);
        if (playing) {
            postInvalidateOnAnimation();
        }
    }
}
