/*
 * Stand-in for the TextIE text-building library (com.amulyakhare.textie), which no registry
 * serves. Style of one text item; done() goes back to the item.
 */
package com.amulyakhare.textie;

public class StyleBuilder<T> {
  private final T parent;
  private Integer textColor;

  public StyleBuilder(T parent) {
    this.parent = parent;
  }

  public StyleBuilder<T> textColor(int color) {
    this.textColor = color;
    return this;
  }

  public Integer getTextColor() {
    return textColor;
  }

  public T done() {
    return parent;
  }
}
