/*
 * Stand-in for the RangeSeekBar library (com.jaygoo.widget), which no registry reachable here
 * serves. Written from this project's callers only.
 */
package com.jaygoo.widget;

/** The thumb of a {@link VerticalRangeSeekBar}: holds the drawable it is drawn with. */
public class SeekBar {

    private final VerticalRangeSeekBar owner;
    private int thumbDrawableId;

    SeekBar(VerticalRangeSeekBar owner) {
        this.owner = owner;
    }

    public void setThumbDrawableId(int thumbDrawableId) {
        this.thumbDrawableId = thumbDrawableId;
        owner.invalidate();
    }

    public int getThumbDrawableId() {
        return thumbDrawableId;
    }
}
