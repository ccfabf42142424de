/*
 * Keeps two short most-recent-first lists of printers, one for printers that connected and one for
 * printers that printed. Each list is mirrored into its own SharedPreferences file as JSON, and
 * the constructor reloads both lists from disk. pushConnected and pushPrinted move a printer to
 * the head, trim the tail to capacity, then clear and rewrite the matching file. A printer's
 * position is saved as its priority and encoded in the preference key with its class name, which
 * loadStack uses to choose the class to deserialize into and to restore the order.
 */
package com.dalveren.sz.printer.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtefen.receiptprintservice.util.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveren.sz.printer.IPrinter;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class PrinterPrefStack {

    /**
     * Maximum list length enforced on each push; the one-argument constructor uses 3.
     */
    public final int capacity;
    
    public LinkedList<IPrinter> connectedPrinters;

    public SharedPreferences connectedPrefs;

    public LinkedList<IPrinter> printedPrinters;

    public SharedPreferences printedPrefs;

    public Gson gson;

    public PrinterPrefStack(Context context) {
        this(context, 3);
    }

    public PrinterPrefStack(Context context, int capacity) {
        this.capacity = capacity;
        this.connectedPrinters = new LinkedList<>();
        this.printedPrinters = new LinkedList<>();

        this.connectedPrefs =
                context.getSharedPreferences(
                        "sp_connected_printer_pref", Context.MODE_PRIVATE);

        this.printedPrefs =
                context.getSharedPreferences(
                        "sp_printed_printer_pref", Context.MODE_PRIVATE);

        // reload from disk
        loadStack(connectedPrefs, connectedPrinters);
        loadStack(printedPrefs, printedPrinters);
    }

    public final void ensureGson() {
        if (gson == null) {
            gson =
                    new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation() // exclude fields without
                            // @Expose
                            .create();
        }
    }

    @NonNull
    public List<IPrinter> getConnectedPrinters() {
        // Returns the live list, not a copy; changes made through it reach disk only when a later
        // push rewrites the file.
        return connectedPrinters;
    }

    @NonNull
    public List<IPrinter> getPrintedPrinters() {
        return printedPrinters;
    }

    public final String buildPrefKey(IPrinter printer) {
        // Example: priority 0 on class com.a.UsbPrinter gives the key "0_com.a.UsbPrinter"; the
        // priority prefix keeps keys distinct per position.
        return printer.getPriority() + "_" + printer.getClass().getName();
    }

    public final String extractClassName(String key) {
        // Takes the second "_"-separated part, so "0_com.a.UsbPrinter" yields "com.a.UsbPrinter";
        // a key with no "_" throws ArrayIndexOutOfBoundsException, which is logged, and null is
        // returned.
        try {
            String[] sourceArr = key.split("_");
            String clazzName = sourceArr[1];
            return clazzName;
        } catch (Exception e) {
            Logger.logException("PrinterPrefStack", "Try-catch cause Exception.", e);
            e.printStackTrace();
        }
        return null;
    }

    // read printer data from disk to stack
    public final void loadStack(SharedPreferences prefs, LinkedList<IPrinter> printerStack) {
        Map<String, ?> itemMap = prefs.getAll();
        if (itemMap == null) {
            // nothing saved in disk
            return;
        }

        // Sorted by ascending priority, so position 0 (the head as saved by saveStack) comes first
        // again; a printer whose priority equals one already added compares as 0 and is dropped.
        Set<IPrinter> resultSet =
                new TreeSet<>(
                        new Comparator<IPrinter>() {
                            @Override
                            public int compare(IPrinter left, IPrinter right) {
                                return left.getPriority() > right.getPriority()
                                        ? 1
                                        : left.getPriority() == right.getPriority() ? 0 : -1;
                            }
                        });

        for (Map.Entry<String, ?> entry : itemMap.entrySet()) {
            String clazzName = extractClassName(entry.getKey());
            if (!TextUtils.isEmpty(clazzName)) {
                // Entries not stored as strings are ignored.
                if (entry.getValue() instanceof String) {
                    try {
                        ensureGson();
                        Class<IPrinter> printerInterface = IPrinter.class;
                        Class<?> instanceClazz = Class.forName(clazzName);
                        // The class is loaded by the name taken from the key and used only if it
                        // implements IPrinter; an unknown name throws ClassNotFoundException,
                        // which is logged and skips that entry.
                        if (printerInterface.isAssignableFrom(instanceClazz)) {
                            IPrinter printer =
                                    gson.fromJson(
                                            (String) entry.getValue(),
                                            (Class<IPrinter>) instanceClazz);
                            // reset status clean when load stack
                            printer.setConnectStatus(0);
                            // Connect status is reset to 0 on load, so no status saved in an
                            // earlier run carries over.
                            resultSet.add(printer);
                        }
                    } catch (Exception e) {
                        Logger.logException("PrinterPrefStack", "Try-catch cause Exception.", e);
                        e.printStackTrace();
                    }
                }
            }
        }

        if (!resultSet.isEmpty()) {
            // Appended after anything already in the list; the constructor calls this on empty
            // lists.
            printerStack.addAll(resultSet);
        }
    }

    public final void saveStack(SharedPreferences prefs, LinkedList<IPrinter> printerStack) {
        // An empty list writes nothing; the callers clear the file first, so the file is left
        // empty.
        if (printerStack.size() == 0) {
            return;
        }

        // Priorities are renumbered from the head: for [D, A, B], D gets 0, A gets 1 and B gets 2,
        // and keys "0_…", "1_…" and "2_…" are written, each through its own edit applied
        // asynchronously.
        int priority = 0;
        for (IPrinter printer : printerStack) {
            printer.setPriority(priority++);
            prefs.edit().putString(buildPrefKey(printer), printer.toJson()).apply();
        }
    }

    // in method of push printed, just check peek one
    public IPrinter peekPrinted() {
        return printedPrinters.peek();
    }

    public void pushConnected(IPrinter printer) {
        if (printer == null) {
            return;
        }
        // remove old if exists. (for update, remove first, then addFirst)
        int i = connectedPrinters.indexOf(printer);
        if (i >= 0) {
            connectedPrinters.remove(printer);
        }
        // Trims the tail until there is room for one more: with capacity 3 and [A, B, C], pushing
        // D drops C and gives [D, A, B].
        while (connectedPrinters.size() >= capacity) {
            connectedPrinters.pollLast();
        }
        connectedPrinters.push(printer);

        // Clearing first is needed because keys embed the priority; without it, a printer moved
        // from position 2 to 0 would leave a stale "2_…" entry that would be loaded again.
        connectedPrefs.edit().clear().apply();
        saveStack(connectedPrefs, connectedPrinters);
    }

    // if printer is print, it make sense.
    public void pushPrinted(IPrinter printer) {
        // A printer equal to the current head is ignored, so repeated prints on the same printer
        // cause no rewrite.
        if (printer != null && !printer.equals(peekPrinted())) {
            // remove old if exists (for sync updated status)
            int i = printedPrinters.indexOf(printer);
            if (i >= 0) {
                printedPrinters.remove(printer);
            }
            while (printedPrinters.size() >= capacity) {
                printedPrinters.pollLast();
            }
            printedPrinters.push(printer);
            // remove the item (printer) from connected stack
            i = connectedPrinters.indexOf(printer);
            if (i >= 0) {
                connectedPrinters.remove(printer);
                connectedPrefs.edit().clear().apply();
                saveStack(connectedPrefs, connectedPrinters);
            }
            
            // The printed file is rebuilt on every accepted push so that keys match the new
            // priorities.
            printedPrefs.edit().clear().apply();
            saveStack(printedPrefs, printedPrinters);
        }
    }
}
