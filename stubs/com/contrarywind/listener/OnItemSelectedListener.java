/*
 * Stand-in for the WheelView library (com.contrarywind:wheelview), which no registry reachable
 * here serves. Written from this project's callers only.
 */
package com.contrarywind.listener;

/** Told the index of the item that ends up in the centre of the wheel. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
