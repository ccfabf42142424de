/*
 * Turns a JSON request from the React side into a list dialog and answers through a React Native
 * Promise. showActionSheet parses the string into a ShowActionsMessage. popupActionMessage then
 * builds a titled or untitled list dialog from its actions. Both selection and cancel go through
 * onActionSelected, which resolves the promise with a JSON string holding the tapped index.
 */
package com.dalveren.app.react.modules.ui.actionsheet;

import android.text.TextUtils;
import android.view.View;

import com.facebook.react.bridge.Promise;
import com.google.gson.JsonObject;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.notification.ShowActionsMessage;
import com.dalveren.materialdialogs.MaterialDialog;

public class ActionSheetHelper extends ShopeeReactBaseModuleHelper {
    private static final String TAG = "ActionSheetHelper";
    /**
     * Host whose Context each dialog is built with.
     */
    private final IShopeeReactHost mHost;

    public ActionSheetHelper(IShopeeReactHost iShopeeReactHost) {
        this.mHost = iShopeeReactHost;
    }

    /**
     * Resolves with a serialized string, not a map: a selection at index 2 gives
     * {"btnIndexTapped":2}, and a cancel gives {"btnIndexTapped":-1}.
     */
    public void onActionSelected(int i, Promise promise) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("btnIndexTapped", Integer.valueOf(i));
        promise.resolve(jsonObject.toString());
    }

    /**
     * A null action list shows no dialog. A null or empty title selects the untitled list dialog;
     * otherwise the title heads the list.
     */
    public void popupActionMessage(CharSequence[] charSequenceArr, String str, final Promise promise) {
        MaterialDialog materialDialog;
        if (charSequenceArr != null) {
            // The listener captures the promise, so the answer comes whenever the user taps, after
            // this method has already returned.
            DialogHelper.SelectionListener selectionListener = new DialogHelper.SelectionListener() {
                @Override
                public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                    ActionSheetHelper.this.onActionSelected(i, promise);
                }
            };
            // A cancelled sheet reports index -1
            if (TextUtils.isEmpty(str)) {
                materialDialog = DialogHelper.createListDialog(this.mHost.getContext(), charSequenceArr, selectionListener, new DialogHelper.CancelListener() {
                    @Override
                    public void onCancel() {
                        ActionSheetHelper.this.onActionSelected(-1, promise);
                    }
                });
            } else {
                materialDialog = DialogHelper.createTitledListDialog(this.mHost.getContext(), str, charSequenceArr, selectionListener, new DialogHelper.CancelListener() {
                    @Override
                    public void onCancel() {
                        ActionSheetHelper.this.onActionSelected(-1, promise);
                    }
                });
            }
            materialDialog.show();
        }
    }

    public void showActionSheet(String str, Promise promise) {
        // Parses with the shared GSON instance. A null result, which Gson returns for empty input,
        // means no dialog is shown.
        ShowActionsMessage showActionsMessage = WebRegister.GSON.fromJson(str, ShowActionsMessage.class);
        if (showActionsMessage != null) {
            popupActionMessage(showActionsMessage.getActionString(), showActionsMessage.getSheetTitle(), promise);
        }
    }
}
