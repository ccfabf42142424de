package com.dalveren.app.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.task.PrinterInitTask;
import com.dalveren.app.react.modules.app.printer.PrinterModule;
import com.dalveren.app.react.modules.app.printer.PrinterProvider;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.helper.html.HtmlReceiptPrinter;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.ixtefen.receiptprintservice.BluetoothService;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Receipts printed from React: SPSZPrinter.print loads the receipt into the print WebView and, once
 * the page is done, prints to the connected Bluetooth printer; SSZPrinter sends a receipt image to a
 * Wi-Fi printer (here a socket on this machine). Runs in a JVM of its own (the printer and
 * Bluetooth services are process singletons).
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintTest {

    @Test
    public void receiptReachesTheConnectedBluetoothPrinter() throws Throwable {
        ShopeeApplication app = ShopeeApplication.get();
        new PrinterInitTask(app).run();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // As the printer list does when a paired printer is tapped.
        PrinterManager.getInstance().connectBluetooth(
                BluetoothPrinter.fromBluetoothDevice(adapter.getRemoteDevice("00:11:22:33:44:55")));
        for (int i = 0; i < 100 && !PrinterManager.getInstance().isConnected(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        List<Object> resolved = new ArrayList<>();
        Promise promise = promise(resolved);
        String html = "<h1>Order #1024</h1><p>Total 85.000</p>";
        new RnPrinterModule(new ReactApplicationContext(app)).print("{\"data\":\"" + html + "\"}", promise);
        ShadowLooper.idleMainLooper();

        Field field = PrinterManager.class.getDeclaredField("htmlPrinterManager");
        field.setAccessible(true);
        WebView page = ((HtmlReceiptPrinter) field.get(PrinterManager.getInstance())).webView;
        assertEquals(html, shadowOf(page).getLastLoadDataWithBaseURL().data);
        // The page engine reports the page done; no renderer runs here, so the capture is empty.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/");
        awaitSettled(resolved, 1);

        assertEquals(List.of(1), resolved);
        BluetoothSocket socket = BluetoothService.getInstance().connectedThread.socket;
        InputStream printed = shadowOf(socket).getOutputStreamSink();
        byte[] bytes = new byte[printed.available()];
        printed.read(bytes);
        // The receipt ends with four line feeds.
        assertArrayEquals(new byte[] {10, 10, 10, 10}, bytes);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receiptImageReachesALoopbackWifiPrinter() throws Throwable {
        ShopeeApplication app = ShopeeApplication.get();
        ReactApplicationContext react = new ReactApplicationContext(app);
        // As the app's React package builds it.
        PrinterModule printer = new PrinterModule(react, new PrinterProvider(react));
        File receipt = new File(app.getCacheDir(), "receipt.png");
        Bitmap image = Bitmap.createBitmap(384, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<Object> settled = new ArrayList<>();
        try (ServerSocket wifiPrinter = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            wifiPrinter.setSoTimeout(10_000);
            printer.connect("{\"type\":1,\"ip\":\"127.0.0.1\",\"port\":" + wifiPrinter.getLocalPort() + "}", promise(settled));
            ShadowLooper.idleMainLooper();
            try (Socket link = wifiPrinter.accept()) {
                link.setSoTimeout(10_000);
                awaitSettled(settled, 1);

                printer.printBitmap(Uri.fromFile(receipt).toString(), null, promise(settled));
                ShadowLooper.idleMainLooper();
                // ESC @, then the image as one GS v 0 raster of 48 bytes by 48 rows, all black.
                byte[] head = new byte[10];
                DataInputStream in = new DataInputStream(link.getInputStream());
                in.readFully(head);
                assertArrayEquals(new byte[] {0x1B, 0x40, 0x1D, 0x76, 0x30, 0, 48, 0, 48, 0}, head);
                byte[] rows = new byte[48 * 48];
                in.readFully(rows);
                byte[] black = new byte[48 * 48];
                Arrays.fill(black, (byte) 0xFF);
                assertArrayEquals(black, rows);
                // The printer answers the status query that follows: ready.
                link.getOutputStream().write(0x12);
                link.getOutputStream().flush();
                awaitSettled(settled, 2);
            }
        }
        assertEquals(Arrays.asList(null, null), settled);
    }

    private Promise promise(List<Object> settled) {
        return (Promise) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Promise.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("resolve")) {
                        settled.add(args[0]);
                    } else if (method.getName().equals("reject")) {
                        settled.add(method.getName() + Arrays.toString(args));
                    }
                    return null;
                });
    }

    private static void awaitSettled(List<Object> settled, int count) throws InterruptedException {
        for (int i = 0; i < 200 && settled.size() < count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
