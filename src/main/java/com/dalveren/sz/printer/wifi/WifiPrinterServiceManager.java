/*
 * Drives one network receipt printer through the shared WifiPrinter connector singleton: connect
 * validates the address and opens the link, and cutPaper, lineWrap, printBitmap,
 * printBitmapFromUri and printHtml send commands to whichever device that singleton reports as
 * connected. Each operation first checks that Wi-Fi is on, then reports the outcome to the
 * caller's callback as a numeric code with a message. Failure events from the printer are mapped
 * to codes in the same way everywhere: 7 cannot connect, 6 invalid request, 3 timeout, 5 anything
 * else. A lifecycle-bound broadcast receiver is registered on ON_START and removed on ON_DESTROY,
 * and it forwards Wi-Fi state changes to an optional listener.
 */
package com.dalveren.sz.printer.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixtefen.receiptprintservice.GeneralResultCode;
import com.ixtefen.receiptprintservice.util.PrintLog;
import com.dalveren.html2bitmap.request.BitmapRequestBuilder;
import com.dalveren.html2bitmap.request.ResultCallback;
import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.printer.helper.SimplePrinterServiceManager;
import com.dalveren.sz.printer.interfaces.ConnectCallback;
import com.dalveren.sz.printer.interfaces.PrintResultCallback;
import com.dalveren.sz.printer.interfaces.WifiStateListener;
import com.dalveren.sz.printer.util.LastPrinterHolder;
import com.jallarex.wifiprinter.device.Device;
import com.jallarex.wifiprinter.event.PrintRequestError;
import com.jallarex.wifiprinter.printcore.PrintCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps no printer list or current printer of its own; connection state lives in
 * the WifiPrinter connector and LastPrinterHolder.
 */
public class WifiPrinterServiceManager extends SimplePrinterServiceManager<WifiPrinter> {
    private static final String TAG = "WifiPrinterServiceManager";
    public final Context context;
    public WifiStateListener stateListener;
    public final WifiManager wifiManager;
    /**
     * Set by registerReceiver and cleared by unRegisterReceiver, so repeated ON_START events do
     * not register the receiver twice and unregistering only happens after a registration.
     */
    public final AtomicBoolean receiverRegistered = new AtomicBoolean(false);

    public WifiPrinterServiceManager(@NonNull Context context) {
        this.context = context;
        // The WifiManager is taken from the application context, so it does not hold on to the
        // Context passed in to reach the service.
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public List<WifiPrinter> getPrinters() {
        return null;
    }

    @Override
    public WifiPrinter getPrinter() {
        return null;
    }

    public void setStateListener(@Nullable WifiStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void release(Context context) {

    }

    /**
     * Sends a paper cut to the connected device. When getConnectedDevice returns null, nothing is
     * sent and the callback is not invoked.
     */
    public void cutPaper(PrintResultCallback l) {
        PrintLog.info(TAG, "cutPager");
        if (!isWifiEnabled()) {
            PrintLog.info(TAG, "wifi not open");
            l.onPrintResult(10, "手机未连Wi-Fi");
            return;
        }
        Device connectDeviceInfo = com.jallarex.wifiprinter.WifiPrinter.getInstance().getConnection();
        if (connectDeviceInfo != null) {
            try {
                connectDeviceInfo.newPrintDataBuilder().cut().print(new PrintCallback() {
                    @Override
                    public void fail(PrintRequestError failEvent) {
                        PrintLog.info(TAG, "cutPager fail");
                        int result = 5;
                        String msg = "打印失败";
                        // The code starts at 5 with the generic failure message and is only
                        // overwritten for the three recognised events, so any new PrintFailEvent
                        // value falls through to 5.
                        switch (failEvent) {
                            case CANNOT_CONNECT_TO_PRINTER:
                                result = 7;
                                msg = "未连接打印机";
                                break;
                            case INVALID_REQUEST:
                                result = 6;
                                msg = "打印参数错误";
                                break;
                            case PRINT_TIME_OUT:
                                result = 3;
                                msg = "打印超时";
                                break;
                            default:
                                break;
                        }
                        if (l != null) {
                            l.onPrintResult(result, msg);
                        }
                    }

                    @Override
                    public void success() {
                        PrintLog.info(TAG, "cutPager success");
                        if (l != null) {
                            l.onPrintResult(0, "打印成功");
                        }
                    }
                });
            } catch (Exception e) {
                if (l != null) {
                    l.onPrintResult(5, "打印失败");
                }
                PrintLog.exception(TAG, "cutPager fail", e);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void registerReceiver() {
        PrintLog.info(TAG, "ON_START registerReceiver");
        // Returns early when the receiver is already registered, which keeps ON_START idempotent.
        if (receiverRegistered.get()) {
            return;
        }
        PrintLog.info(TAG, "registerReceiver init");
        IntentFilter wifiFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // The filter holds only WIFI_STATE_CHANGED_ACTION, so registerReceiverCompat always takes
        // its exported branch on API 34 and above.
        registerReceiverCompat(context, wifiStateReceiver, wifiFilter);
        receiverRegistered.set(true);
    }

    /**
     * Wraps Context.registerReceiver so that callers need no version check, and returns whatever
     * registerReceiver returns.
     */
    public static Intent registerReceiverCompat(final Context context,
                                                final BroadcastReceiver receiver,
                                                final IntentFilter filter) {
        // Android 14+ requires an explicit export flag for receivers registered at runtime
        if (Build.VERSION.SDK_INT >= 34) {
            Logger.info("ContextFixer", "registerReceiver: " + receiver);
            return context.registerReceiver(
                    receiver,
                    filter,
                    filter.countActions() > 0 ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED
            );
        } else {
            return context.registerReceiver(
                    receiver,
                    filter
            );
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unRegisterReceiver() {
        PrintLog.info(TAG, "ON_DESTROY unRegisterReceiver");
        // Unregistering a receiver that was never registered makes Android throw
        // IllegalArgumentException, so the flag is checked first.
        if (receiverRegistered.get()) {
            PrintLog.info(TAG, "unRegisterReceiver end");
            context.unregisterReceiver(wifiStateReceiver);
            receiverRegistered.set(false);
        }
    }

    /**
     * Always reports SUCCESS, whatever the connector does.
     */
    @Override
    public GeneralResultCode disconnect() {
        com.jallarex.wifiprinter.WifiPrinter.getInstance().disconnect();
        return GeneralResultCode.SUCCESS;
    }

    /**
     * Synchronized, so two callers cannot interleave the disconnect and connect steps on the
     * shared connector. Checks run in this order: empty ip gives 11, port of zero or less gives
     * 10, a link already open to the same address gives 0 at once, Wi-Fi off gives 8, and only
     * then is a new connection started. For example, port 0 returns 10 even when Wi-Fi is off.
     */
    public synchronized void connect(String ip, int port, final ConnectCallback l) {
        if (TextUtils.isEmpty(ip)) {
            PrintLog.error(TAG, "ip is empty");
            l.onConnectResult(11, "IP错误");
            return;
        }
        if (port <= 0) {
            PrintLog.error(TAG, "port < 0");
            l.onConnectResult(10, "Host错误");
            return;
        }
        WifiPrinter lastConnectedWifiPrinter = LastPrinterHolder.INSTANCE.getLastConnectedWifiPrinter();
        // The shortcut needs all three: the connector reports a link, a last printer was recorded,
        // and both ip and port match it. A match on ip alone with a different port still
        // reconnects.
        if (isPrinterConnected() && lastConnectedWifiPrinter != null && ip.equals(lastConnectedWifiPrinter.getIp()) && port == lastConnectedWifiPrinter.getPort()) {
            PrintLog.info(TAG, "wifi printer already connected");
            if (l != null) {
                l.onConnectResult(0, "连接成功");
            }
            return;
        }
        if (!isWifiEnabled()) {
            PrintLog.info(TAG, "wifi not open");
            l.onConnectResult(8, "手机未连Wi-Fi");
            return;
        }

        // Any existing link is closed first, so the connector only ever holds one printer.
        com.jallarex.wifiprinter.WifiPrinter.getInstance().disconnect();
        // The result arrives asynchronously, and the callback may fire more than once: code 4
        // while connecting, then 0 on success or 7 on failure.
        com.jallarex.wifiprinter.WifiPrinter.getInstance().connect(ip, port, new com.jallarex.wifiprinter.PrintConnectionListener() {

            @Override
            public void onConnectFail() {
                PrintLog.info(TAG, "onConnectFail");
                if (l != null) {
                    l.onConnectResult(7, "连接失败");
                }
            }

            @Override
            public void onConnected() {
                PrintLog.info(TAG, "onConnected");
                if (l != null) {
                    l.onConnectResult(0, "连接成功");
                }
            }

            @Override
            public void onConnecting() {
                PrintLog.info(TAG, "onConnecting");
                if (l != null) {
                    l.onConnectResult(4, "正在连接中");
                }
            }

            // A lost connection and the init event are only logged and never reach the caller's
            // callback.
            @Override
            public void onConnectionLost() {
                PrintLog.info(TAG, "onConnectionLost");
            }

            @Override
            public void onInit() {
                PrintLog.info(TAG, "onInit");
            }
        });

    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * Asks the connector directly, so it reflects links made by any caller of the singleton.
     */
    public boolean isPrinterConnected() {
        return com.jallarex.wifiprinter.WifiPrinter.getInstance().isConnected();
    }

    /**
     * Feeds the given number of lines on the connected device. The checks and error mapping match
     * cutPaper, but only IOException is caught here, so other exceptions from the command builder
     * reach the caller.
     */
    public void lineWrap(int lines, PrintResultCallback l) {
        PrintLog.info(TAG, "lineWrap: " + lines);
        if (!isWifiEnabled()) {
            PrintLog.info(TAG, "wifi not open");
            l.onPrintResult(10, "手机未连Wi-Fi");
            return;
        }
        Device connectDeviceInfo = com.jallarex.wifiprinter.WifiPrinter.getInstance().getConnection();
        if (connectDeviceInfo != null) {
            try {
                connectDeviceInfo.newPrintDataBuilder().feedLines(lines).print(new PrintCallback() {
                    @Override
                    public void fail(PrintRequestError failEvent) {
                        PrintLog.info(TAG, "cutPager fail");
                        int result = 5;
                        String msg = "打印失败";
                        switch (failEvent) {
                            case CANNOT_CONNECT_TO_PRINTER:
                                result = 7;
                                msg = "未连接打印机";
                                break;
                            case INVALID_REQUEST:
                                result = 6;
                                msg = "打印参数错误";
                                break;
                            case PRINT_TIME_OUT:
                                result = 3;
                                msg = "打印超时";
                                break;
                            default:
                                break;
                        }
                        if (l != null) {
                            l.onPrintResult(result, msg);
                        }
                    }

                    @Override
                    public void success() {
                        PrintLog.info(TAG, "lineWrap success");
                        if (l != null) {
                            l.onPrintResult(0, "打印成功");
                        }
                    }
                });
            } catch (IOException e) {
                if (l != null) {
                    l.onPrintResult(5, "打印失败");
                }
                PrintLog.exception(TAG, "lineWrap fail", e);
            }
        }
    }

    /**
     * Forwards every Wi-Fi state to stateListener, including intermediate states such as enabling
     * and disabling, not just the two that get their own log line.
     */
    public final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                PrintLog.error(TAG, "onReceive action is null");
                return;
            }
            PrintLog.info(TAG, "onReceive action: " + action);
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // Defaults to -1 when the extra is absent; that value matches neither branch and
                // is passed to the listener as it is.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    PrintLog.info(TAG, "wifi is disabled");
                } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    PrintLog.info(TAG, "wifi is enabled");
                } else {
                    PrintLog.info(TAG, "wifi state: " + wifiState);
                }
                // stateListener is read at the time of each broadcast, so setStateListener or
                // clearStateListener takes effect on the next state change.
                if (stateListener != null) {
                    stateListener.onWifiStateChanged(wifiState);
                }
            }
        }
    };

    /**
     * Wi-Fi is checked before the printer connection, so with both down the caller receives 10
     * rather than 7. A null bitmap is rejected with 6 before anything is sent.
     */
    public void printBitmap(Bitmap bitmap, String alignment, PrintResultCallback l) {
        PrintLog.info(TAG, "printBitmap");
        if (!isWifiEnabled()) {
            PrintLog.info(TAG, "wifi not open");
            l.onPrintResult(10, "手机未连Wi-Fi");
            return;
        }

        // Checks the connector flag here; getConnectedDevice is still null-checked below, and if
        // it returns null nothing is sent and the callback is not invoked.
        if (!isPrinterConnected()) {
            PrintLog.info(TAG, "wifi printer not connected");
            l.onPrintResult(7, "未连接打印机");
            return;
        }

        if (bitmap == null) {
            l.onPrintResult(6, "打印参数错误");
            return;
        }

        Device connectDeviceInfo = com.jallarex.wifiprinter.WifiPrinter.getInstance().getConnection();
        if (connectDeviceInfo != null) {
            try {
                connectDeviceInfo.newPrintDataBuilder().printImage(bitmap).print(new PrintCallback() {
                    @Override
                    public void fail(PrintRequestError failEvent) {
                        PrintLog.info(TAG, "printBitmap fail");
                        int result = 5;
                        String msg = "打印失败";
                        switch (failEvent) {
                            case CANNOT_CONNECT_TO_PRINTER:
                                result = 7;
                                msg = "未连接打印机";
                                break;
                            case INVALID_REQUEST:
                                result = 6;
                                msg = "打印参数错误";
                                break;
                            case PRINT_TIME_OUT:
                                result = 3;
                                msg = "打印超时";
                                break;
                            default:
                                break;
                        }
                        if (l != null) {
                            l.onPrintResult(result, msg);
                        }
                    }

                    @Override
                    public void success() {
                        PrintLog.info(TAG, "printBitmap success");
                        l.onPrintResult(0, "打印成功");
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                if (l != null) {
                    l.onPrintResult(5, "打印失败");
                }
                PrintLog.exception(TAG, "printBitmap fail", e);
            }
        }
    }

    /**
     * Opens the image through the ContentResolver, so content and file URIs both work, decodes it
     * with BitmapFactory and sends it like printBitmap. The order of checks is Wi-Fi, then printer
     * connection, then an empty string.
     */
    public void printBitmapFromUri(String uriStr, String alignment, PrintResultCallback l) {
        PrintLog.info(TAG, "printBitmap, uri:%s" + uriStr);
        if (!isWifiEnabled()) {
            PrintLog.info(TAG, "wifi not open");
            l.onPrintResult(10, "手机未连Wi-Fi");
            return;
        }

        if (!isPrinterConnected()) {
            PrintLog.info(TAG, "wifi printer not connected");
            l.onPrintResult(7, "未连接打印机");
            return;
        }
        if (TextUtils.isEmpty(uriStr)) {
            l.onPrintResult(6, "打印参数错误");
            return;
        }
        Uri uri = Uri.parse(uriStr);
        try {
            // openInputStream throws FileNotFoundException when the URI cannot be opened, which is
            // handled by the first catch below.
            Bitmap bitmap;
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            Device connectDeviceInfo = com.jallarex.wifiprinter.WifiPrinter.getInstance().getConnection();
            if (connectDeviceInfo != null) {
                connectDeviceInfo.newPrintDataBuilder().printImage(bitmap).print(new PrintCallback() {
                    @Override
                    public void fail(PrintRequestError failEvent) {
                        PrintLog.error(TAG, "printBitmap, fail:%s" + failEvent.getId());
                        int result = 5;
                        String msg = "打印失败";
                        switch (failEvent) {
                            case CANNOT_CONNECT_TO_PRINTER:
                                result = 7;
                                msg = "未连接打印机";
                                break;
                            case INVALID_REQUEST:
                                result = 6;
                                msg = "打印参数错误";
                                break;
                            case PRINT_TIME_OUT:
                                result = 3;
                                msg = "打印超时";
                                break;
                            default:
                                break;
                        }
                        if (l != null) {
                            l.onPrintResult(result, msg);
                        }
                    }

                    @Override
                    public void success() {
                        PrintLog.info(TAG, "printBitmap, success");
                        if (l != null) {
                            l.onPrintResult(0, "打印成功");
                        }
                    }
                });
            } else {
                PrintLog.info(TAG, "printBitmap, pinter is null");
            }

        } catch (FileNotFoundException e) {
            PrintLog.error(TAG, "file not fount, uri:%s" + uri);
            if (l != null) {
                l.onPrintResult(6, "打印参数错误");
            }
        } catch (Exception e) {
            PrintLog.error(TAG, e.getMessage());
            if (l != null) {
                l.onPrintResult(5, "打印失败");
            }
        }
    }

    /**
     * Renders the HTML to a bitmap with Html2BitmapRequest and then hands it to printBitmap.
     * Rendering is asynchronous, so printBitmap checks Wi-Fi and the connection again once the
     * bitmap is ready.
     */
    public void printHtml(String html, String alignment, PrintResultCallback l) {
        // context is final and set in the constructor, so this branch is reached only if a null
        // Context was passed in despite the NonNull annotation.
        if (context == null) {
            PrintLog.error(TAG, "printHtml, context is null");
            l.onPrintResult(6, "打印参数错误");
            return;
        }

        if (!isWifiEnabled()) {
            PrintLog.info(TAG, "wifi not open");
            l.onPrintResult(10, "手机未连Wi-Fi");
            return;
        }

        if (!isPrinterConnected()) {
            PrintLog.info(TAG, "wifi printer not connected");
            l.onPrintResult(7, "未连接打印机");
            return;
        }
        if (TextUtils.isEmpty(html)) {
            l.onPrintResult(6, "打印参数错误");
            return;
        }
        BitmapRequestBuilder.getInstance(context)
                .setDebug(true)
                .setHtml(html)
                .setUrlPolicy(null)
                .setCallback(new ResultCallback() {
                    @Override
                    public void onError(String response) {
                        PrintLog.info(TAG, "getBitmapError: --" + response);
                        // A rendering failure has its own code, 11, which is separate from the
                        // printer failure codes.
                        l.onPrintResult(11, "渲染失败");
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap, String message) {
                        PrintLog.info(TAG, "getBitmapSuccess: s" + message);
                        // The rendered bitmap goes through the same path as a direct bitmap print,
                        // and the alignment argument is passed along unchanged.
                        printBitmap(bitmap, alignment, l);
                    }
                }).start();
    }

    /**
     * Same effect as setStateListener(null). Later Wi-Fi broadcasts are still received and logged,
     * but no longer forwarded.
     */
    public void clearStateListener() {
        stateListener = null;
    }

}
