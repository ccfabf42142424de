/*
 * Single-method callback that takes one value and returns nothing.
 */
package com.dalveren.app.ui.base;

public interface Consumer<T> {
  void accept(T t);
}
