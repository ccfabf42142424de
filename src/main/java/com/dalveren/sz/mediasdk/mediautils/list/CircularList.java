package com.dalveren.sz.mediasdk.mediautils.list;

/**
 * A list of at most capacity items: once full, each add drops the oldest item. get(0) is the
 * oldest item kept, get(size() - 1) the newest.
 */
public class CircularList<T> {
    private final Object[] items;
    private int start;
    private int size;

    public CircularList(int capacity) {
        items = new Object[capacity];
    }

    public void add(T item) {
        if (size < items.length) {
            items[(start + size) % items.length] = item;
            size++;
        } else {
            items[start] = item;
            start = (start + 1) % items.length;
        }
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return (T) items[(start + index) % items.length];
    }

    public int size() {
        return size;
    }
}
