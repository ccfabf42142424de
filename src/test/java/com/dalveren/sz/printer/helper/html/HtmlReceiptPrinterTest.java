package com.dalveren.sz.printer.helper.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.task.PrinterInitTask;
import com.dalveren.sz.printer.PrinterManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A receipt sent by a React page: its html goes into the print page, a malformed one is refused. */
@RunWith(RobolectricTestRunner.class)
public class HtmlReceiptPrinterTest {

    @Test
    public void receiptHtmlIsLoadedForPrintingAndMalformedJobsFail() throws Throwable {
        new PrinterInitTask(ShopeeApplication.get()).run();
        List<String> reported = new ArrayList<>();
        PrintCallback callback = new PrintCallback() {
            @Override public void onStart() { reported.add("start"); }
            @Override public void onError(Exception e) { reported.add("error"); }
            @Override public void onComplete() { reported.add("complete"); }
            @Override public void onCancel() { reported.add("cancel"); }
        };
        HtmlReceiptPrinter printer = new HtmlReceiptPrinter();

        String html = "<h1>Order #1024</h1><p>Total 85.000</p>";
        printer.loadFromJson("{\"data\":\"" + html + "\",\"supportImage\":true}", callback);
        ShadowLooper.idleMainLooper();
        assertTrue(PrinterManager.getInstance().isSupportImage());
        assertEquals(html, shadowOf(printer.webView).getLastLoadDataWithBaseURL().data);

        printer.loadFromJson("{\"html\":\"" + html + "\"}", callback);
        printer.loadFromJson("{\"data\":\"\"}", callback);
        assertEquals("[error, error]", reported.toString());
    }
}
