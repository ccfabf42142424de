/*
 * Demo screen that initializes the printer manager, connects over USB, builds a sample receipt
 * with ReceiptHtmlBuilder and previews it in a WebView. A button connects again and passes the
 * same receipt HTML to the printer manager. The sample rows mix short and very long titles and
 * values to exercise wrapping in the receipt layout.
 */
package com.dalveren.sz.printer.helper.html;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtefen.receiptprintservice.ResId;
import com.ixtefen.receiptprintservice.ResLayout;
import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.printer.PrinterConfig;
import com.dalveren.sz.printer.PrinterManager;

public class WebviewPrinterActivity extends AppCompatActivity {

    public Button printButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.d("WebviewPrinterActivity", "Activity lifecycle : onCreate.");

        // The printer manager is initialized with this config, which carries the context and the
        // logging switch, before getInstance() is used below.
        PrinterConfig.Builder builder = PrinterConfig.createBuilder();
        builder.setContext(this);
        builder.setLogEnabled(true);
        PrinterManager.init(builder.build());
        setContentView(ResLayout.activity_webview_printer);
        PrinterManager.getInstance().connectUsb();

        // Declared final so the click lambda can capture it; the same builder renders both the
        // preview and the page handed over for printing.
        final ReceiptHtmlBuilder receiptBuilder = new ReceiptHtmlBuilder();
        ReceiptHtmlBuilder.ReceiptGroup g1 = receiptBuilder.addGroup();
        g1.addRow("test", "123124");
        g1.addRow("test", "123124456465498768745649878456465465");
        g1.addRow("test548976574654654654987654657987546546", "123124");
        // The non-empty third argument means only that raw text appears in this row.
        g1.addValueRow(
                "slakfjlskdfj",
                "we09820398490",
                "testsfasdfsa dsak jsklfj lskjfl ksajflk asjflkaj kfldsaj flaskjf lskdjf s45");
        ReceiptHtmlBuilder.ReceiptGroup g2 = receiptBuilder.addGroup();
        g2.addRow("test", "123124");
        g2.addRow("test", "123124");
        g2.addRow("test", "123124");
        g2.addRow("slakfjlskdfj", "we09820398490");

        receiptBuilder.setFooter(
                "ksldjflj5465465465465465465456465456", "80000054651321321654654654");

        // The newline becomes <br>, giving a two-line heading.
        String header = "Struk Pembayaran\nTagihan Listrik";

        receiptBuilder.setHeader(header);

        String description =
                "PLN menyatakan struk ini sebagai bukti pembayaran yang sah.\nTerima kasih.\n"
                        + "Rincian tagihan dapat diakses di www.pln.co.id\n"
                        + "Informasi hubungi Call Center:123 atau hub. PLN terdekat";
        receiptBuilder.setDescription(description);

        String tips =
                "tips: asldkfjla lksdajf lksjflkaj lksdj lsajf lkasjf lskjfla jlskf jljsflj laskkf";
        receiptBuilder.setTips(tips);

        printButton = findViewById(ResId.btn_print);

        WebView webView = findViewById(ResId.webview);
        // An initial scale of 100 percent shows the 384px page at its CSS pixel size.
        webView.setInitialScale(100);
        webView.loadDataWithBaseURL(
                "file:///android_asset/", receiptBuilder.toHtml(), "text/html", null, null);

        printButton.setOnClickListener(
                view -> {
                    // connectUsb is called again on each click before toHtml output is passed on,
                    // with null as the second argument.
                    PrinterManager.getInstance().connectUsb();
                    PrinterManager.getInstance()
                            .registerHtmlCallback(receiptBuilder.toHtml(), null);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
