/*
 * Runs NewItemProcessor with item type 28, which raises the feed red dot.
 */
package com.dalveren.app.network.processors.notification;

public class FeedItemProcessor extends NewItemProcessor {

  @Override
  public int getItemType() {
    return 28;
  }
}
