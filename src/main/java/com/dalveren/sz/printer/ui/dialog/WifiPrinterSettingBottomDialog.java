/*
 * Bottom sheet that collects a Wi-Fi printer's IP and port and connects through PrinterManager.
 * Tapping connect goes to onConfirmClick, which requires both fields to be non-empty.
 * connectOrPrompt then saves the input and asks for confirmation when a Bluetooth printer is
 * connected. connectToWifiPrinter shows a loading dialog and hands onConnectResult to
 * connectWifiPrinter. On success the printer is stored as last connected with type 0, the value
 * PrinterContainerActivity reads as Wi-Fi, and the listener is told. On failure a retry dialog
 * appears. The context must be a FragmentActivity.
 */
package com.dalveren.sz.printer.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ixtefen.receiptprintservice.Ids;
import com.ixtefen.receiptprintservice.Layouts;
import com.ixtefen.receiptprintservice.Strings;
import com.ixtefen.receiptprintservice.util.LogUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.interfaces.ConnectListener;
import com.dalveren.sz.printer.util.ClickListener;
import com.dalveren.sz.printer.util.LastPrinterHolder;
import com.dalveren.sz.printer.util.MainThreadHelper;
import com.dalveren.sz.printer.util.ScreenUtil;
import com.dalveren.sz.printer.widget.LoadingDialog;
import com.dalveren.sz.printer.wifi.WifiPrinter;

public class WifiPrinterSettingBottomDialog extends BottomSheetDialog {

    /**
     * Kept for strings and toasts, and cast to FragmentActivity to show the retry and confirmation
     * dialogs.
     */
    public Context context;
    public View contentView;
    public EditText ipInput;
    public EditText portInput;
    public TextView connectButton;
    /**
     * Created on the first showLoading and reused by later connection attempts.
     */
    public LoadingDialog loadingDialog;

    public ConnectListener connectListener;

    public WifiPrinterSettingBottomDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * The button listener closes the dialog itself, because SingleButtonDialog does not close on
     * its own once a custom listener is given.
     */
    private void showRetryDialog() {
        SingleButtonDialog dialog = new SingleButtonDialog();
        DialogBuilder builder = DialogBuilder.create()
                .setTitle(context.getString(Strings.connectFailTitle))
                .setMessage(context.getString(Strings.connectFailMessage))
                .setButtonText(context.getString(Strings.connectFailButton))
                .setButtonListener(v -> {
                    dialog.cancelDialog();
                });
        dialog.showDialog((FragmentActivity) context, builder);
    }

    /**
     * A resultCode of 0 means connected, and 4 means still connecting, which keeps the loading
     * dialog up. Every other code is a failure: loading is hidden and the retry dialog is shown.
     */
    private void onConnectResult(int resultCode, String message) {
        LogUtil.d("WifiPrinterSettingBottomDialog", "onConnectResult resultCode: " + resultCode + ", message: " + message);
        if (resultCode == 0) {
            hideLoading();
            dismiss();
            LogUtil.d("WifiPrinterSettingBottomDialog", "onConnected");

            PrinterManager.getInstance().onWifiConnected();

            // The fields are read again at result time, so the stored printer reflects the text at
            // that moment, not what was submitted.
            WifiPrinter printer = new WifiPrinter();
            printer.setIp(ipInput.getText().toString());
            printer.setPort(Integer.parseInt(portInput.getText().toString()));
            LastPrinterHolder.INSTANCE.setLastConnectedWifiPrinter(printer);
            LastPrinterHolder.INSTANCE.setLastConnectedPrinterType(0);

            Toast.makeText(context, context.getString(Strings.wifiConnectedToast), Toast.LENGTH_SHORT).show();

            if (connectListener != null) {
                connectListener.onConnected();
            }
        } else if (resultCode == 4){
            LogUtil.d("WifiPrinterSettingBottomDialog", "onConnecting");
        } else {
            hideLoading();
            LogUtil.d("WifiPrinterSettingBottomDialog", "onConnectFail");
            // Posted through MainThreadHelper because showing the retry dialog commits a fragment
            // transaction.
            MainThreadHelper.runOnMainThread(this::showRetryDialog);
        }
    }


    private void onCloseClick(View view) {
        dismiss();
    }


    private void onConfirmClick(View view) {
        String ip = ipInput.getText().toString();
        String port = portInput.getText().toString();
        // An empty IP or port stops here with only a log entry; the user gets no message.
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) {
            LogUtil.d("WifiPrinterSettingBottomDialog", "ip or port is empty");
            return;
        }

        connectOrPrompt();
    }

    public final void connectOrPrompt() {
        WifiPrinter printer = new WifiPrinter();
        printer.setIp(ipInput.getText().toString());
        printer.setPort(Integer.parseInt(portInput.getText().toString()));
        // The input is saved as the last input before connecting, even if the user then declines
        // the prompt or the connection fails, so initView pre-fills it the next time the dialog
        // opens.
        LastPrinterHolder.INSTANCE.setLastInputWifiPrinter(printer);

        // With Bluetooth connected, the user confirms first. The negative button only closes the
        // prompt; the positive one closes it and then connects.
        if (!PrinterManager.getInstance().isBluetoothConnected()) {
            LogUtil.d("WifiPrinterSettingBottomDialog", "bluetooth not connected, connect to wifi printer");
            connectToWifiPrinter();
        } else {
            LogUtil.d("WifiPrinterSettingBottomDialog", "bluetooth is connected, show dialog first");

            TwoButtonDialog dialog = new TwoButtonDialog();
            DialogBuilder builder = DialogBuilder.create()
                    .setTitle(context.getString(Strings.bluetoothConnectedTitle))
                    .setMessage(context.getString(Strings.bluetoothConnectedMessage))
                    .setNegativeText(context.getString(Strings.bluetoothConnectedNegative))
                    .setNegativeListener(new ClickListener(v -> {
                        dialog.cancelDialog();
                    }))
                    .setPositiveText(context.getString(Strings.bluetoothConnectedPositive))
                    .setPositiveListener(new ClickListener(v -> {
                        dialog.cancelDialog();
                        connectToWifiPrinter();
                    }));
            dialog.showDialog((FragmentActivity) context, builder);
        }
    }

    public final void connectToWifiPrinter() {
        LogUtil.d("WifiPrinterSettingBottomDialog", "connectToWifiPrinter start");

        showLoading();
        String ip = ipInput.getText().toString();
        int port = Integer.parseInt(portInput.getText().toString());
        LogUtil.d("WifiPrinterSettingBottomDialog", "connectToWifiPrinter ip: " + ip + ", port: " + port);
        PrinterManager.getInstance().connectWifiPrinter(ip, port, this::onConnectResult);
    }

    public final void showLoading() {
        // context is assigned in initView, which the constructor always calls, so this only guards
        // a null passed to the constructor.
        if (context == null) {
            LogUtil.e("WifiPrinterSettingBottomDialog", "context is null");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        LogUtil.d("WifiPrinterSettingBottomDialog", "showLoading");
        loadingDialog.show();
    }

    public final void hideLoading() {
        if (loadingDialog != null) {
            LogUtil.d("WifiPrinterSettingBottomDialog", "hideLoading");
            loadingDialog.dismiss();
        }
    }

    public final void initView(Context context) {
        setCanceledOnTouchOutside(false);
        this.context = context;

        // For any other context the method returns before inflating, so the sheet has no content
        // and the inputs and buttons stay null.
        if (!(context instanceof FragmentActivity)) {
            LogUtil.d("WifiPrinterSettingBottomDialog", "context is not FragmentActivity");
            return;
        }
        contentView = View.inflate(context, Layouts.wifiPrinterSettingDialog, null);

        ImageView closeButton = contentView.findViewById(Ids.closeButton);
        closeButton.setOnClickListener(new ClickListener(this::onCloseClick));


        ipInput = contentView.findViewById(Ids.ipInput);
        portInput = contentView.findViewById(Ids.portInput);
        WifiPrinter lastInputPrinter = LastPrinterHolder.INSTANCE.getLastInputWifiPrinter();
        // Pre-fills the fields from the last input saved by connectOrPrompt; the port is shown as
        // its decimal text.
        if (lastInputPrinter != null) {
            ipInput.setText(lastInputPrinter.getIp());
            portInput.setText(String.valueOf(lastInputPrinter.getPort()));
        }

        connectButton = contentView.findViewById(Ids.connectButton);
        connectButton.setOnClickListener(new ClickListener(this::onConfirmClick));

        // setContentView places contentView inside the bottom sheet's container, whose view is
        // what onCreate later takes the BottomSheetBehavior from.
        setContentView(contentView);
    }

    public void setConnectListener(ConnectListener listener) {
        connectListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        // For example, a 2000 px tall screen gives a 1200 px window, and the same value is used as
        // the peek height, so the collapsed sheet already shows the full 60%.
        int displayHeight = ScreenUtil.getScreenHeight(getContext());

        if (window != null) {
            LogUtil.d("WifiPrinterSettingBottomDialog", "onCreate set fixed height! ");
            int newHeight = (int) (displayHeight * 0.6);

            // Set the bottom sheet dialog to 60% of the screen height
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, newHeight);
            window.setGravity(Gravity.BOTTOM);

            // BottomSheetBehavior.from needs the sheet container that holds contentView, so
            // initView must already have set the content. The constructor always runs it before
            // onCreate.
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) contentView.getParent());
            behavior.setPeekHeight(newHeight);
        }
    }
}
