package com.dalveren.web.sdk.bridge.module.actionsheet;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.protocol.actionsheet.ActionSheetRequest;

import java.util.List;

/**
 * Handles the page's "showActionSheet" call: shows the items in a list dialog and answers with the
 * tapped index as {"btnIndexTapped": i}, or -1 when the sheet is cancelled. A request without items
 * shows nothing and gets no answer.
 */
public class ActionSheetModule extends BridgeModule<ActionSheetRequest, JsonObject> {

  public ActionSheetModule(Context context) {
    super(context, ActionSheetRequest.class, JsonObject.class);
  }

  @Override
  public String getModuleName() {
    return "showActionSheet";
  }

  @Override
  public void onBridgeCalled(ActionSheetRequest request) {
    List<ActionSheetRequest.Item> items = request == null ? null : request.getItems();
    if (items == null || items.isEmpty()) {
      return;
    }
    CharSequence[] titles = new CharSequence[items.size()];
    for (int i = 0; i < titles.length; i++) {
      titles[i] = items.get(i).getTitle();
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
        .setItems(titles, (dialog, which) -> answer(which))
        .setOnCancelListener(dialog -> answer(-1));
    if (!TextUtils.isEmpty(request.getSheetTitle())) {
      builder.setTitle(request.getSheetTitle());
    }
    builder.show();
  }

  private void answer(int index) {
    JsonObject result = new JsonObject();
    result.addProperty("btnIndexTapped", index);
    sendResponse(result);
  }
}
