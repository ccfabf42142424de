/*
 * Groups camera sizes by aspect ratio. addSize puts each size into the sorted set of the first
 * stored ratio that matches it, or starts a new ratio key when none matches. The other methods
 * read or prune that map. Each group is a TreeSet, so its sizes come back in CameraSize's natural
 * order.
 */
package com.dalveren.scanner.camera;

import androidx.collection.ArrayMap;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SizeMap
{

    public final ArrayMap<AspectRatio, SortedSet<CameraSize>> sizesByRatio = new ArrayMap<>();

    /**
     * Returns true when the size was stored and false when the matching group already holds an
     * equal size. Only the first matching ratio, in key iteration order, is tried.
     */
    public boolean addSize(CameraSize size)
    {
        for (AspectRatio ratio : sizesByRatio.keySet())
        {
            if (ratio.matches(size))
            {
                SortedSet<CameraSize> sizes = sizesByRatio.get(ratio);

                if (sizes.contains(size))
                {
                    return false;
                }
                else
                {
                    sizes.add(size);
                    return true;
                }
            }
        }

        // No known ratio fits this size, so start a new group for it.
        SortedSet<CameraSize> sizeSortedSet = new TreeSet<>();
        sizeSortedSet.add(size);
        // The new key is built from the size itself. For example, a 1920x1080 size yields the
        // ratio 1920:1080, so later sizes that match it join this set.
        sizesByRatio.put(AspectRatio.of(
                size.getWidth(), size.getHeight()),
                sizeSortedSet);
        return true;
    }

    public void clear()
    {
        sizesByRatio.clear();
    }

    public Set<AspectRatio> getAspectRatios()
    {
        return sizesByRatio.keySet();
    }

    public void removeRatio(AspectRatio ratio)
    {
        sizesByRatio.remove(ratio);
    }

    /**
     * Returns null for a ratio that was never added or has been removed.
     */
    public SortedSet<CameraSize> getSizes(AspectRatio ratio)
    {
        return sizesByRatio.get(ratio);
    }
}
