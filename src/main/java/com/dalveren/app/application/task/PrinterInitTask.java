package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.printer.PrinterLogger;
import com.dalveren.sz.printer.PrinterConfig;
import com.dalveren.sz.printer.PrinterManager;

/**
 * Sets up the receipt printer manager with its default configuration.
 */
public class PrinterInitTask extends PriorityTwoTask {

    public final ShopeeApplication application;

    public PrinterInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        PrinterManager.init(PrinterConfig.createBuilderWithContext(application).setLogger(new PrinterLogger()).build());
    }

    @Override
    public String name() {
        return "PrinterInitTask";
    }
}
