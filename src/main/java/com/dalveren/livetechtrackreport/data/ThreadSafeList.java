/*
 * Holds items in Collections.synchronizedList; single calls lock, but iterating needs
 * synchronizing on items.
 */
package com.dalveren.livetechtrackreport.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThreadSafeList<T> {

  public List<T> items ;
  public ThreadSafeList() {
    this(10);
  }

  public ThreadSafeList(int size) {
    items = Collections.synchronizedList(new ArrayList<T>());
  }
}
