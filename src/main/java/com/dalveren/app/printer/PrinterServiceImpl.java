/*
 * Registered with ARouter under a path so that other modules can reach printer setup through the
 * IPrinterService interface. setupPrinter builds one PrinterConfig from the context and the log
 * flag, with USB auto-connect on, this app's logger and a PermissionRequester, then hands it to
 * PrinterManager.init. createPrinterModule supplies the React Native bridge module.
 */
package com.dalveren.app.printer;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.dalveren.app.printer.permission.PermissionRequester;
import com.dalveren.core.services.IPrinterService;
import com.dalveren.sz.printer.PrinterConfig;
import com.dalveren.sz.printer.PrinterManager;

@Route(path = "/printer/impl")
public class PrinterServiceImpl implements IPrinterService {

    /**
     * Nothing happens at init; all printer setup waits for setupPrinter.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public ReactContextBaseJavaModule createPrinterModule(ReactApplicationContext reactContext) {
        return new RnPrinterModule(reactContext);
    }

    @Override
    public void setupPrinter(Context context, boolean enableLog) {
        PrinterConfig.Builder builder = PrinterConfig.createBuilderWithContext(context);
        builder.setLogEnabled(enableLog);
        builder.setAutoConnectUsb(true);
        builder.setLogger(new PrinterLogger());
        builder.setPermissionChecker(new PermissionRequester());
        PrinterConfig config = builder.build();
        PrinterManager.init(config);
    }
}
