/*
 * Stand-in for the WheelView library (com.contrarywind:wheelview), which no registry reachable
 * here serves. Written from this project's callers only.
 */
package com.contrarywind.adapter;

/** Supplies the items a {@link com.contrarywind.view.WheelView} shows. */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
