package com.ixtefen.receiptprintservice.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalveren.app.printer.PrinterLogger;
import com.dalveren.sz.printer.PrinterConfig;
import com.dalveren.sz.printer.PrinterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** A receipt bitmap becomes one ESC/POS raster command at the configured paper width. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoPrintEncoderTest {

    @Test
    public void rastersAReceiptScaledToThePaperWidth() {
        PrinterManager.init(PrinterConfig.createBuilderWithContext(RuntimeEnvironment.getApplication())
                .setLogger(new PrinterLogger()).build());
        Bitmap receipt = Bitmap.createBitmap(192, 10, Bitmap.Config.ARGB_8888);
        receipt.eraseColor(Color.WHITE);
        for (int x = 0; x < 96; x++) {
            receipt.setPixel(x, 0, Color.BLACK);
        }

        byte[] bytes = new DemoPrintEncoder().encode(0, 0, receipt).getData();

        // GS v 0, 48 bytes a row (384 dots), 20 rows: the receipt is scaled twice over.
        assertArrayEquals(new byte[] {29, 118, 48, 0, 48, 0, 20, 0}, Arrays.copyOf(bytes, 8));
        assertEquals(8 + 48 * 20, bytes.length);
        byte[] blackLeftHalf = new byte[48];
        Arrays.fill(blackLeftHalf, 0, 24, (byte) 0xFF);
        assertArrayEquals(blackLeftHalf, Arrays.copyOfRange(bytes, 8, 56));
        assertArrayEquals(blackLeftHalf, Arrays.copyOfRange(bytes, 56, 104));
        assertArrayEquals(new byte[48], Arrays.copyOfRange(bytes, 104, 152));
    }
}
