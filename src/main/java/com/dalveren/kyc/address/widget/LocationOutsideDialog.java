/*
 * Shows a cancelable dialog with a message and a close button. showDialog builds the params and
 * shows the dialog from its host. bindData then puts the message into the layout and wires the
 * close button to cancel the dialog.
 */
package com.dalveren.kyc.address.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.dialog.BaseDialogFragment;
import com.dalveren.dialog.DialogParams;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.utils.ClickDebouncer;

public class LocationOutsideDialog extends BaseDialogFragment {

    public LocationOutsideDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialogLocationOutside;
    }

    @Override
    public void bindData(View view, DialogParams params) {
        // Without a view or params nothing is bound, and the cancelable flag is not set.
        if (view == null || params == null) {
            return;
        }

        TextView tvContent = view.findViewById(KycIds.locationOutsideContent);
        Button btnClose = view.findViewById(KycIds.locationOutsideButton);

        tvContent.setText(params.getMessage());
        // The close click goes through ClickDebouncer before reaching cancelDialog.
        btnClose.setOnClickListener(new ClickDebouncer(v -> onCloseClick(v)));
        setCancelable(true);
    }

    private void onCloseClick(View v){
        cancelDialog();
    }

    /**
     * Creates a new dialog each call; desc becomes the text shown by bindData.
     */
    public static void showDialog(FragmentActivity activity, String errorTitle, String desc) {
        LocationOutsideDialog dialog = new LocationOutsideDialog(activity);
        DialogParams params = DialogParams.create();
        params.setMessage(desc);
        params.setTitle(errorTitle);
        dialog.showFromHost(params);
    }
}
