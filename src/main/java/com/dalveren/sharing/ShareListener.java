/*
 * Callback that receives a ShareResult through onResult.
 */
package com.dalveren.sharing;

import com.dalveren.sharing.model.ShareResult;

public interface ShareListener {
  void onResult(ShareResult result);
}
