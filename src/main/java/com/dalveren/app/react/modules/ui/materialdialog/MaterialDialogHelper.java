/*
 * Shows a native dialog described by PopupData and settles the promise resolver with a
 * PopupResponse that carries an action code and an optional value. showDialog picks the dialog
 * from the content view type: a text field, a passcode view, a two-button vertical dialog or a
 * plain message dialog. For the builder-based dialogs, setDialogListeners ties the negative,
 * positive and dismiss events to the resolver, and a ValueGetter reads the entered text or
 * passcode when the event fires. Optional extra buttons inside the input layouts leave the promise
 * alone and emit a didTapDialogButton event to JavaScript instead.
 */
package com.dalveren.app.react.modules.ui.materialdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.JsonObject;
import com.dalveren.app.R;
import com.dalveren.app.ViewIds;
import com.dalveren.app.react.protocol.ButtonData;
import com.dalveren.app.react.protocol.NumericInputData;
import com.dalveren.app.react.protocol.TextInputData;
import com.dalveren.app.ui.common.passcode.PasscodeView;
import com.dalveren.app.web.WebRegister;
import com.dalveren.dialog.DialogParams;
import com.dalveren.dialog.TwoButtonVerticalDialog;
import com.dalveren.materialdialogs.MaterialDialog;
import com.dalveren.materialdialogs.CancelAwareDialog;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.ui.dialog.DialogHelper;
import com.dalveren.react.sdk.bridge.protocol.PopupData;
import com.dalveren.react.sdk.bridge.protocol.PopupResponse;

public class MaterialDialogHelper extends DialogHelper {

    /**
     * Reads the dialog's current input lazily, at the moment a button or dismiss event fires;
     * dialogs without input pass a getter that returns null.
     */
    public interface ValueGetter {
        String getValue();
    }

    private static final String TAG = MaterialDialogHelper.class.getSimpleName();

    /**
     * Action codes sent back in PopupResponse: 1 for the positive button, 0 for the negative
     * button and 2 for a dismissal.
     */
    private final int POSITIVE_CODE = 1;
    private final int NEGATIVE_CODE = 0;
    private final int DISMISS_CODE = 2;

    /**
     * Reports a dismissal with code 2 and whatever value the getter yields at that moment. The
     * dialog argument is never read, which is why showDialog can pass null.
     */
    private void onDismiss(ValueGetter valueGetter, PromiseResolver resolver, DialogInterface dialog) {
        resolver.resolve(new PopupResponse.Builder().action(DISMISS_CODE)
                .value(valueGetter.getValue()).build());
    }

    /**
     * Vertical dialogs have no input, so the value is always null and only the action code differs
     * between the two buttons.
     */
    private void onVerticalNegativeClick(TwoButtonVerticalDialog dialog, PromiseResolver resolver,
                                         View v) {
        onVerticalButtonClick(dialog, () -> null, resolver, NEGATIVE_CODE);
    }

    private void onVerticalPositiveClick(TwoButtonVerticalDialog dialog, PromiseResolver resolver,
                                         View v) {
        onVerticalButtonClick(dialog, () -> null, resolver, POSITIVE_CODE);
    }

    /**
     * Dismisses the dialog first, then resolves with the button's code and the value the getter
     * returns after the dismiss call.
     */
    private void onMaterialButtonClick(MaterialDialog dialog, ValueGetter valueGetter,
                                       PromiseResolver<PopupResponse> resolver, int code) {
        dialog.dismiss();
        resolver.resolve(new PopupResponse
                .Builder().action(code).value(valueGetter.getValue()).build());
    }

    private void onVerticalButtonClick(TwoButtonVerticalDialog dialog, ValueGetter valueGetter,
                                       PromiseResolver<PopupResponse> resolver, int code) {
        dialog.dismiss();
        resolver.resolve(new PopupResponse.Builder().action(code).value(valueGetter.getValue()).build());
    }

    /**
     * Both button callbacks run the base implementation before resolving through
     * onMaterialButtonClick, and the dismiss listener resolves with code 2.
     */
    private void setDialogListeners(MaterialDialog.Builder dialogBuilder,
                                   PromiseResolver<PopupResponse> promise, ValueGetter valueGetter) {
        dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(final MaterialDialog dialog) {
                super.onNegative(dialog);
                onMaterialButtonClick(dialog, valueGetter, promise, NEGATIVE_CODE);
            }

            @Override
            public void onPositive(final MaterialDialog dialog) {
                super.onPositive(dialog);
                onMaterialButtonClick(dialog, valueGetter, promise, POSITIVE_CODE);
            }
        });
        dialogBuilder.dismissListener((dialog) -> onDismiss(valueGetter, promise, dialog));
    }

    @Override
    public void showDialog(@NonNull Activity activity, @NonNull ReactApplicationContext reactContext,
            int reactTag, PopupData data, PromiseResolver<PopupResponse> promise) {
        // A finishing activity cannot host a dialog, so the call resolves at once as a dismissal
        // with a null value and nothing is shown.
        if (activity.isFinishing()) {
            onDismiss(() -> null, promise, null);
            return;
        }

        // Title, button texts and auto-dismiss are set on the shared builder before the type
        // switch, so every builder-based branch gets them; the vertical branch builds its own
        // dialog and reuses only the title and texts.
        MaterialDialog.Builder dialogBuilder = new CancelAwareDialog.CancelAwareDialogBuilder(activity);
        dialogBuilder.title(data.getTitle());
        dialogBuilder.negativeText(data.getCancelText());
        dialogBuilder.positiveText(data.getOkText());
        dialogBuilder.autoDismiss(data.isAutoDismiss());
        // This cast holds because dialogBuilder was created as a CancelAwareDialogBuilder just above. Both references
        // point to one builder.
        CancelAwareDialog.CancelAwareDialogBuilder cancelAwareDialogBuilder = (CancelAwareDialog.CancelAwareDialogBuilder) dialogBuilder;
        switch (data.getContentViewType()) {
            // text input
            case 1: {
                // The content view is a JSON string that the shared Gson instance parses into the
                // text input settings.
                TextInputData textInputData = WebRegister.GSON
                        .fromJson(data.getContentView(), TextInputData.class);
                RelativeLayout textInputLayout = (RelativeLayout) activity.getLayoutInflater()
                        .inflate(R.layout.dialog_text_input, null);
                EditText inputField = (EditText) textInputLayout.findViewById(ViewIds.dialog_input);
                inputField.setHint(textInputData.getPlaceholder());
                // Password mode sets the input type to text with the password variation; otherwise
                // the layout's own input type stays in place.
                if (textInputData.isPassword()) {
                    inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                Button textInputButton = (Button) textInputLayout.findViewById(ViewIds.dialog_button);
                // Without button data the extra button is hidden. With it, a tap emits a JSON
                // string, so reactTag 5 and eventID "x" give {"reactTag":5,"eventID":"x"}.
                if (textInputData.getButton() == null) {
                    textInputButton.setVisibility(View.GONE);
                } else {
                    ButtonData buttonData = textInputData.getButton();
                    textInputButton.setText(buttonData.getTitle());
                    textInputButton.setTextColor(buttonData.getColor());
                    textInputButton.setTextSize(buttonData.getFontSize());
                    textInputButton.setOnClickListener((onClickView) -> {
                        JsonObject clickObject = new JsonObject();
                        clickObject.addProperty("reactTag", reactTag);
                        clickObject.addProperty("eventID", buttonData.getEventID());
                        reactContext
                                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("didTapDialogButton", clickObject.toString());
                    });
                }
                cancelAwareDialogBuilder.customView(textInputLayout, false);
                // The getter reads the field only when an event fires, so the resolved value is
                // the text present at that moment.
                setDialogListeners(cancelAwareDialogBuilder, promise, () -> inputField.getText().toString());
                cancelAwareDialogBuilder.show();
                break;
            }
            // numeric input
            case 2: {
                NumericInputData numericInputData = WebRegister.GSON
                        .fromJson(data.getContentView(), NumericInputData.class);
                RelativeLayout numericInputLayout = (RelativeLayout) activity.getLayoutInflater()
                        .inflate(R.layout.dialog_numeric_input, null);
                PasscodeView passcodeView = (PasscodeView) numericInputLayout.findViewById(ViewIds.dialog_input);
                // The digit count comes from the parsed JSON, and the passcode getter supplies the
                // value on a button press or dismiss.
                passcodeView.setDigitCount(numericInputData.getNumberOfDigits());
                Button numericInputButton = (Button) numericInputLayout.findViewById(ViewIds.dialog_button);
                if (numericInputData.getButton() == null) {
                    numericInputButton.setVisibility(View.GONE);
                } else {
                    ButtonData buttonData = numericInputData.getButton();
                    numericInputButton.setText(buttonData.getTitle());
                    numericInputButton.setTextColor(buttonData.getColor());
                    numericInputButton.setTextSize(buttonData.getFontSize());
                    numericInputButton.setOnClickListener((v) -> {
                        JsonObject clickObject = new JsonObject();
                        clickObject.addProperty("reactTag", reactTag);
                        clickObject.addProperty("eventID", buttonData.getEventID());
                        reactContext
                                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("didTapDialogButton", clickObject.toString());
                    });
                }
                cancelAwareDialogBuilder.customView(numericInputLayout, false);
                setDialogListeners(cancelAwareDialogBuilder, promise, passcodeView::getPasscode);
                // show returns the displayed dialog, which is handed to the passcode view so the
                // view holds a reference to its own dialog.
                passcodeView.setDialog(cancelAwareDialogBuilder.show());
                break;
            }
            default:
                // Precondition: the activity must be a FragmentActivity, or the cast throws
                // ClassCastException. The first button maps to negative code 0 and the second to
                // positive code 1.
                if (data.isVerticalButtons()) {
                    TwoButtonVerticalDialog twoButtonVerticalDialog = new TwoButtonVerticalDialog(
                            (FragmentActivity) activity);
                    DialogParams dialogParams = DialogParams.create();
                    dialogParams.setTitle(data.getTitle());
                    dialogParams.setGravity(Gravity.LEFT);
                    dialogParams.setMessage(data.getContent());
                    dialogParams.setFirstButtonText(data.getCancelText());
                    dialogParams.setSecondButtonText(data.getOkText());
                    dialogParams.setFirstListener((view) -> {
                        onVerticalNegativeClick(twoButtonVerticalDialog, promise, view);
                    });
                    dialogParams.setSecondListener((view) -> {
                        onVerticalPositiveClick(twoButtonVerticalDialog, promise, view);
                    });
                    twoButtonVerticalDialog.showFromHost(dialogParams);
                } else {
                    // Plain dialogs show only the message and have no input, so every value they
                    // resolve with is null.
                    cancelAwareDialogBuilder.content(data.getContent());
                    setDialogListeners(cancelAwareDialogBuilder, promise, () -> null);
                    // Calling build instead of show lets the content text view be centred before
                    // display; the null check covers a dialog that has no content view.
                    CancelAwareDialog normalDialog = (CancelAwareDialog) cancelAwareDialogBuilder.build();
                    if (normalDialog.getContentView() != null) {
                        normalDialog.getContentView().setGravity(Gravity.CENTER);
                    }
                    normalDialog.show();
                }
                break;
        }
    }
}
