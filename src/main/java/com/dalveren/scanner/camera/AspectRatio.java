package com.dalveren.scanner.camera;

import androidx.annotation.NonNull;

/**
 * A width:height ratio in lowest terms, e.g. 1920x1080 gives 16:9.
 */
public class AspectRatio implements Comparable<AspectRatio>
{
    private final int x;
    private final int y;

    private AspectRatio(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y)
    {
        int gcd = gcd(x, y);
        if (gcd == 0)
        {
            return new AspectRatio(x, y);
        }
        return new AspectRatio(x / gcd, y / gcd);
    }

    private static int gcd(int a, int b)
    {
        while (b != 0)
        {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public boolean matches(CameraSize size)
    {
        int gcd = gcd(size.getWidth(), size.getHeight());
        return gcd != 0 && x == size.getWidth() / gcd && y == size.getHeight() / gcd;
    }

    public float toFloat()
    {
        return (float) x / y;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof AspectRatio))
        {
            return false;
        }
        AspectRatio other = (AspectRatio) o;
        return x == other.x && y == other.y;
    }

    @Override
    public int hashCode()
    {
        return y ^ ((x << (Integer.SIZE / 2)) | (x >>> (Integer.SIZE / 2)));
    }

    @NonNull
    @Override
    public String toString()
    {
        return x + ":" + y;
    }

    @Override
    public int compareTo(@NonNull AspectRatio another)
    {
        return Float.compare(toFloat(), another.toFloat());
    }
}
