/*
 * Accumulates printer command bytes in memory and sends them to a device in one call. The
 * constructor seeds the buffer with the print core's init command, and the chained write methods
 * append further commands. print hands the whole buffer to the device together with the callback,
 * then passes the buffer to IoUtils.close.
 */
package com.jallarex.wifiprinter.printdata;

import android.graphics.Bitmap;
import android.util.Log;

import com.jallarex.wifiprinter.WifiPrinter;
import com.jallarex.wifiprinter.device.Device;
import com.jallarex.wifiprinter.printcore.BasePrinter;
import com.jallarex.wifiprinter.printcore.PrintCallback;
import com.jallarex.wifiprinter.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PrintDataBuilder {
    public Device device;
    public static final byte[] CUT_COMMAND = new byte[] {
            0x1D, 0x56, 0x00
    };
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /**
     * device must be non-null, because its print core is read at once; if writing the init command
     * fails, the error is logged and construction continues.
     */
    public PrintDataBuilder(Device device) {
        this.device = device;
        byte[] initCommand = device.getPrintCore().getInitCommand();
        try {
            this.buffer.write(initCommand);
        } catch (IOException e) {
            WifiPrinter.getInstance().getLogger().logError("WifiPrint-PrintDataBuilder", Log.getStackTraceString(e));
        }
    }

    public void print(PrintCallback callBack) {
        byte[] result = buffer.toByteArray();
        device.print(result, callBack);
        IoUtils.close(buffer);
    }

    /**
     * null or empty data is skipped, so it is a no-op rather than an error.
     */
    public PrintDataBuilder writeBytes(byte[] data) throws IOException {
        if (data != null && data.length > 0) {
            buffer.write(data);
        }
        return this;
    }

    public PrintDataBuilder cut() throws IOException {
        writeBytes(CUT_COMMAND);
        return this;
    }

    /**
     * If device or its print core is null, the image is skipped without error and the builder is
     * returned unchanged.
     */
    public PrintDataBuilder printImage(Bitmap map) throws IOException{
        if (device != null) {
            BasePrinter printer = device.getPrintCore();
            if (printer != null) {
                byte[] command = printer.getBitmapCommand(map);
                buffer.write(command);
            }
        }
        return this;
    }

    public PrintDataBuilder feedLines(int line) throws IOException {
        byte[] command = buildFeedCommand(line);
        if (command != null && command.length > 0) {
            buffer.write(command);
        }
        return this;
    }

    /**
     * feedLine is cast to a single byte, so only 0 to 255 pass through intact; 300 is sent as 44.
     */
    public final byte[] buildFeedCommand(int feedLine) {
        return new byte[] { 0x1B, 0x64, (byte) feedLine };
    }
}
