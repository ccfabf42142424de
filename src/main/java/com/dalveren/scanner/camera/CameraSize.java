package com.dalveren.scanner.camera;

import androidx.annotation.NonNull;

/**
 * A preview or picture size in pixels, ordered by area.
 */
public class CameraSize implements Comparable<CameraSize>
{
    private final int width;
    private final int height;

    public CameraSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof CameraSize))
        {
            return false;
        }
        CameraSize other = (CameraSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode()
    {
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @NonNull
    @Override
    public String toString()
    {
        return width + "x" + height;
    }

    @Override
    public int compareTo(@NonNull CameraSize another)
    {
        return width * height - another.width * another.height;
    }
}
