/*
 * Shows the printer list by handing lifecycle events and activity results to a PrinterUiDelegate.
 * startPrinterList first requests Bluetooth permissions. Only once they are granted does it launch
 * the activity, with the source and optional locale as extras; a denial is only logged.
 */
package com.dalveren.app.printer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.app.printer.permission.PermissionPageManager;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.log.LogUtil;
import com.dalveren.sz.printer.ui.PrinterUiDelegate;

import java.util.Locale;

public class PartnerPrinterListActivity extends BetterBaseActivity {

    public PrinterUiDelegate printerUiDelegate;

    public static void startPrinterList(Context context, String fromSource, Locale locale) {
        // The permission helper needs an Activity, so a context that isn't a FragmentActivity ends
        // the call without opening anything.
        if (!(context instanceof FragmentActivity)) {
            LogUtil.info("PartnerPrinterListActivity", "context is not FragmentActivity");
            return;
        }
        PermissionPageManager.getInstance()
                .requestBluetoothPermissions((Activity) context, () -> {
                    Intent intent = new Intent(context, PartnerPrinterListActivity.class);
                    intent.putExtra("key_from_source", fromSource);
                    if (locale != null) {
                        intent.putExtra("key_locale", locale);
                    }
                    context.startActivity(intent);
                }, () -> {
                    LogUtil.info("PartnerPrinterListActivity", "user denied permission");
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after the base class has handled them, so the delegate can react
        // to pages it started.
        printerUiDelegate.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printerUiDelegate = new PrinterUiDelegate(this);
        // Registered as a lifecycle observer so that the delegate follows this activity's
        // lifecycle events.
        getLifecycle().addObserver(printerUiDelegate);
    }

}
