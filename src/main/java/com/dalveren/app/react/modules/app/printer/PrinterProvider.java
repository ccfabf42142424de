/*
 * Drives a Wi-Fi printer through the WifiPrinter singleton and keeps the last accepted connection
 * settings in the app's data store under STORE_KEY_PRINTER_CONFIG. connect parses the caller's
 * JSON into a Config, falls back to the stored copy if needed, saves the result and opens the
 * connection. init reconnects from the stored copy alone. Paper feed, image print and cut requests
 * each build a job on the current connection's PrintDataBuilder and translate the library's
 * outcome into IPrinterProvider error codes. Status combines the library's connection flag with
 * whether the device's Wi-Fi is on.
 */
package com.dalveren.app.react.modules.app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.GsonUtil;
import com.jallarex.wifiprinter.WifiPrinter;
import com.jallarex.wifiprinter.device.Device;
import com.jallarex.wifiprinter.event.PrintRequestError;
import com.jallarex.wifiprinter.log.Logger;
import com.jallarex.wifiprinter.printcore.PrintCallback;
import com.jallarex.wifiprinter.printdata.PrintDataBuilder;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class PrinterProvider implements IPrinterProvider {
    private static final String TAG = "PrinterProvider";
    /**
     * Key under which saveConfigData writes, and getConfig and getConfigData read, the
     * Gson-serialized Config.
     */
    public static final String STORE_KEY_PRINTER_CONFIG = "printer_config_key";
    private final ReactApplicationContext reactContext;
    private final WifiManager wifiManager;

    public PrinterProvider(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        // Used only by getConnectionStatus, to tell Wi-Fi being switched off apart from a plain
        // lack of connection.
        wifiManager = (WifiManager) reactContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Sends the printer library's log output at each level to LogUtil under the library's own
        // tags.
        WifiPrinter.getInstance().setLogger(new Logger() {
            public void logDebug(@NonNull String tag, @Nullable String message) {
                LogUtil.debug(tag, message);
            }

            @Override
            public void logError(@NonNull String tag, @Nullable String message) {
                LogUtil.error(tag, message);
            }

            @Override
            public void logInfo(@NonNull String tag, @Nullable String message) {
                LogUtil.info(tag, message);
            }

            public void logWarn(@NonNull String tag, @Nullable String message) {
                LogUtil.warn(tag, message);
            }
        });
    }

    @Override
    public void init(String printerConfig) {
        // Reads the saved Config. If none was stored or it fails to parse, no connection is
        // attempted, and no result is reported in either case.
        Config printerDesc = getConfigData();
        LogUtil.info(TAG, "init, config:" + printerDesc);
        if (printerDesc == null) {
            return;
        }
        // The outcome of this connection reaches only the SimpleDriverEventListener, which just
        // logs it.
        WifiPrinter.getInstance().connect(printerDesc.getIp(), printerDesc.getPort(), new SimpleDriverEventListener());
    }

    @Override
    public void connect(String printerConfig, ResultListener resultListener) {
        LogUtil.info(TAG, "connect, config:" + printerConfig);
        Config printerDesc = null;
        // A parse error is logged and then handled like a missing config.
        try {
            printerDesc = GsonUtil.GSON.fromJson(printerConfig, Config.class);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        // Reached after a parse error or when Gson returns null, as it does for null or empty
        // input. The stored config is tried next, and PARAMS_ERROR is reported only if that is
        // missing too.
        if (printerDesc == null) {
            printerDesc = getConfigData();
            if (printerDesc == null) {
                resultListener.onFail(IPrinterProvider.PARAMS_ERROR, "config error:" + printerConfig);
                return;
            }
        }

        // only Wi-Fi printers (type 1) are supported
        if (1 != printerDesc.getType()) {
            resultListener.onFail(IPrinterProvider.PARAMS_ERROR, "nonsupport config type:" + printerDesc.getType());
            return;
        }
        // Saved before the connection attempt, so settings that then fail to connect still replace
        // the stored ones and are what the next init uses.
        saveConfigData(printerDesc);
        final Config finalPrinterDesc = printerDesc;
        WifiPrinter.getInstance().connect(finalPrinterDesc.getIp(), finalPrinterDesc.getPort(), new SimpleDriverEventListener() {
            @Override
            public void onConnectFail() {
                // Calling super keeps the base logging; the override then reports the failed
                // connection as NOT_CONNECTED.
                super.onConnectFail();
                resultListener.onFail(IPrinterProvider.NOT_CONNECTED, "connect fail");
            }

            @Override
            public void onConnected() {
                super.onConnected();
                resultListener.onSuccess();
            }
        });
    }

    @Override
    public void disconnect() {
        LogUtil.info(TAG, "disconnect");
        // Releases the current Device only when the library reports a connection; nothing else is
        // reset and no result is reported.
        if (WifiPrinter.getInstance().isConnected()) {
            Device device = WifiPrinter.getInstance().getConnection();
            if (device != null) {
                device.release();
            }
        }
    }

    @Override
    public int getConnectionStatus() {
        int status;
        // The connection is checked first, so a connected printer reports STATUS_CONNECTED even
        // with Wi-Fi off; STATUS_WIFI_DISABLED is returned only when not connected and Wi-Fi is
        // off.
        if (WifiPrinter.getInstance().isConnected()) {
            status = IPrinterProvider.STATUS_CONNECTED;
        } else if (!wifiManager.isWifiEnabled()) {
            status = IPrinterProvider.STATUS_WIFI_DISABLED;
        } else {
            status = IPrinterProvider.STATUS_NO_CONNECTED;
        }

        LogUtil.infoFormatted(TAG, "getConnectionStatus, status=%s", status);
        return status;
    }

    @Override
    public void lineWrap(int count, ResultListener resultListener) {
        LogUtil.info(TAG, "lineWrap");
        // Needs an existing connection; without one the request fails at once with NOT_CONNECTED
        // and no connection is attempted.
        Device printer = WifiPrinter.getInstance().getConnection();
        if (null != printer) {
            try {
                PrintDataBuilder printData = printer.newPrintDataBuilder();
                // count is passed unchanged to feedLines, with no range check in this method.
                printData.feedLines(count);
                printData.print(new PrintCallback() {
                    @Override
                    public void fail(PrintRequestError printRequestError) {
                        LogUtil.infoFormatted(TAG, "printBitmap, fail:%s", printRequestError.getId());
                        Pair<Integer, String> errorPair = convertPrintError(printRequestError);
                        resultListener.onFail(errorPair.first, errorPair.second);
                    }

                    @Override
                    public void success() {
                        LogUtil.info(TAG, "lineWrap, success");
                        resultListener.onSuccess();
                    }
                });
            } catch (Exception e) {
                resultListener.onFail(IPrinterProvider.INTERNAL_ERROR, e.toString());
                LogUtil.logException(TAG, e);
            }
        } else {
            resultListener.onFail(IPrinterProvider.NOT_CONNECTED, "printer is null");
            LogUtil.info(TAG, "printBitmap, pinter is null");
        }
    }

    /**
     * Gives the two known library errors their own codes; any other value becomes PRINT_ERROR,
     * with the error's string form appended after "print error:".
     */
    private Pair<Integer, String> convertPrintError(@NonNull PrintRequestError printRequestError) {
        if (PrintRequestError.CANNOT_CONNECT_TO_PRINTER.equals(printRequestError)) {
            return new Pair<>(IPrinterProvider.NOT_CONNECTED, "cannot connect to printer");
        } else if (PrintRequestError.PRINT_TIME_OUT.equals(printRequestError)) {
            return new Pair<>(IPrinterProvider.PRINT_TIME_OUT, "print time out");
        } else {
            return new Pair<>(IPrinterProvider.PRINT_ERROR, "print error:" + printRequestError);
        }
    }

    @Override
    public void printBitmap(String uriStr, String printerConfig, ResultListener resultListener) {
        LogUtil.infoFormatted(TAG, "printBitmap, uri:%s", uriStr);
        // TextUtils.isEmpty rejects both null and "" before any parsing.
        if (TextUtils.isEmpty(uriStr)) {
            resultListener.onFail(IPrinterProvider.PARAMS_ERROR, "uri is null or empty");
            return;
        }

        Uri uri = Uri.parse(uriStr);
        try {
            Bitmap bitmap;
            // The image is decoded, and the stream closed by try-with-resources, before the
            // printer is looked up, so an unreadable URI is reported as a file error even when no
            // printer is connected.
            try (InputStream inputStream = reactContext.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            Device printer = WifiPrinter.getInstance().getConnection();
            if (null != printer) {
                PrintDataBuilder printData = printer.newPrintDataBuilder();
                printData.printImage(bitmap);

                printData.print(new PrintCallback() {
                    @Override
                    public void fail(PrintRequestError printRequestError) {
                        LogUtil.errorFormatted(TAG, "printBitmap, fail:%s", printRequestError.getId());
                        Pair<Integer, String> errorPair = convertPrintError(printRequestError);
                        resultListener.onFail(errorPair.first, errorPair.second);
                    }

                    @Override
                    public void success() {
                        LogUtil.info(TAG, "printBitmap, success");
                        resultListener.onSuccess();
                    }
                });
            } else {
                LogUtil.info(TAG, "printBitmap, pinter is null");
                resultListener.onFail(IPrinterProvider.NOT_CONNECTED, "printer is null");
            }
        } catch (FileNotFoundException e) {
            resultListener.onFail(IPrinterProvider.LOCAL_FILE_NOT_FOUND, "cannot find file by uri:" + uri);
            LogUtil.errorFormatted(TAG, "file not fount, uri:%s", uri);
        } catch (Exception e) {
            resultListener.onFail(IPrinterProvider.INTERNAL_ERROR, e.toString());
            LogUtil.logException(TAG, e);
        }
    }

    @Override
    public void cutPaper(ResultListener resultListener) {
        LogUtil.info(TAG, "cutPaper");
        // Same flow as lineWrap, except that the job's only content is a cut command.
        Device printer = WifiPrinter.getInstance().getConnection();
        if (null != printer) {
            try {
                PrintDataBuilder printData = printer.newPrintDataBuilder();
                printData.cut();
                printData.print(new PrintCallback() {
                    @Override
                    public void fail(PrintRequestError printRequestError) {
                        LogUtil.infoFormatted(TAG, "cutPaper, fail:%s", printRequestError.getId());
                        Pair<Integer, String> errorPair = convertPrintError(printRequestError);
                        resultListener.onFail(errorPair.first, errorPair.second);
                    }

                    @Override
                    public void success() {
                        LogUtil.info(TAG, "cutPaper, success");
                        resultListener.onSuccess();
                    }
                });
            } catch (Exception e) {
                resultListener.onFail(IPrinterProvider.INTERNAL_ERROR, e.toString());
                LogUtil.logException(TAG, e);
            }
        } else {
            resultListener.onFail(IPrinterProvider.NOT_CONNECTED, "printer is null");
            LogUtil.info(TAG, "cutPaper, pinter is null");
        }
    }

    @Override
    public String getConfig() {
        // Returns the stored JSON without parsing it; a missing or empty entry is returned as
        // "{}".
        String configJson = ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load(STORE_KEY_PRINTER_CONFIG);
        LogUtil.infoFormatted(TAG, "getConfig, %s", configJson);
        return TextUtils.isEmpty(configJson) ? "{}" : configJson;
    }

    private void saveConfigData(Config printerDesc) {
        // A null config is ignored, so the stored entry is not overwritten.
        if (printerDesc == null) {
            return;
        }

        String configJson = GsonUtil.GSON.toJson(printerDesc);
        LogUtil.info(TAG, "saveConfigData:" + configJson);
        ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().save(STORE_KEY_PRINTER_CONFIG, configJson, true);
    }

    /**
     * Returns null when nothing is stored or the stored JSON cannot be parsed; callers treat both
     * cases the same as having no config.
     */
    private Config getConfigData() {
        String configJson = ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load(STORE_KEY_PRINTER_CONFIG);
        LogUtil.info(TAG, "getConfigData:" + configJson);
        Config printerDesc = null;
        if (!TextUtils.isEmpty(configJson)) {
            try {
                printerDesc = GsonUtil.GSON.fromJson(configJson, Config.class);
            } catch (Exception e) {
                LogUtil.logException(TAG, e);
            }
        }
        return printerDesc;
    }
}
