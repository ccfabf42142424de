/*
 * Device whose print core is a LanPrinter, configured from the builder and run on the background
 * looper that the Device constructor started.
 */
package com.jallarex.wifiprinter.device;

import com.jallarex.wifiprinter.PrintConnectionListener;
import com.jallarex.wifiprinter.printcore.LanPrinter;

public class PrintCoreDevice extends Device {

    public PrintCoreDevice(DeviceBuilder builder) {
        super(builder);
        LanPrinter lanPrinter = new LanPrinter(backgroundThread.getLooper());
        lanPrinter.setHost(builder.getAddress());
        lanPrinter.setPort(builder.getPort());
        PrintConnectionListener listener = builder.getListener();
        if (listener != null) {
            // The connection listener is handed to the LanPrinter as its config.
            lanPrinter.setConfig(listener);
        }
        lanPrinter.setCommandSet(builder.getPrintCommand());
        // Assigning printCore here is what makes the base class's connect and print usable.
        printCore = lanPrinter;
    }
}
