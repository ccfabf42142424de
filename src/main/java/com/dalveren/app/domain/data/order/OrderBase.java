/*
 * Base for order models; the final payload field holds the wrapped object.
 */
package com.dalveren.app.domain.data.order;

public abstract class OrderBase {
  public final Object payload;

  public OrderBase(Object payload) {
    this.payload = payload;
  }

  public static class Placeholder {}
}
