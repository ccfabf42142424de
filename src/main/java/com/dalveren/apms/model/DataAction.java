/*
 * Extends UserAction with a string payload stored beside the superclass timestamp, and always
 * reports type code 5.
 */
package com.dalveren.apms.model;

import com.dalveren.shopeetracker.model.UserAction;

public final class DataAction extends UserAction {
   public String actionData;

   public String getActionData() {
      return this.actionData;
   }

   public int getType() {
      return 5;
   }

   /**
    * The time goes to the superclass; actionData is stored as given, null included.
    */
   public DataAction(long time, String actionData) {
      super(time);
      this.actionData = actionData;
   }
}
