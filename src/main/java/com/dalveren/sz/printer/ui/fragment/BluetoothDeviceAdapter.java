/*
 * Backs the Bluetooth printer list. Row 0 is always a hint row bound to whether Bluetooth is on,
 * and rows 1..n show the printers list offset by one. Scan results arrive through onPrinterFound,
 * which files each new printer as named or unnamed, rebuilds printers from those two lists and
 * then reorders it so added, recent and bonded printers come first. The hosting fragment feeds
 * Bluetooth on/off and connect-status changes into onBluetoothStateChanged and updateConnected,
 * and resetList or resetAfterDenied empty every list.
 */
package com.dalveren.sz.printer.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.phoenix.adapter.BaseContentAdapter;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.sz.printer.IPrinter;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.PrinterKeywordMatcher;
import com.dalveren.sz.printer.helper.PrinterPrefStack;
import com.dalveren.sz.printer.util.LastPrinterHolder;
import com.dalveren.sz.printer.report.ListExposureTracker;
import com.dalveren.sz.printer.ui.viewHolder.BluetoothHintViewHolder;
import com.dalveren.sz.printer.ui.viewHolder.BluetoothItemV2ViewHolder;
import com.dalveren.sz.printer.util.PostUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BluetoothDeviceAdapter extends BaseContentAdapter<Object> {

    public final Context mContext;
    public PrinterPrefStack printerHelper;

    /**
     * Scan results whose names pass PrinterKeywordMatcher.containsPrinterKeyword. Both lists keep discovery
     * order and are joined, named first, into printers on each new find.
     */
    public final List<BluetoothPrinter> namedPrinters = new ArrayList<>();
    public final List<BluetoothPrinter> unnamedPrinters = new ArrayList<>();
    /**
     * The displayed order. It is a LinkedList so moveKnownToFront can push elements onto its head.
     */
    public final LinkedList<BluetoothPrinter> printers = new LinkedList<>();
    /**
     * The last bound printer seen with connect state 2. updateConnected sets it back to state 0
     * when a different printer reports a status change.
     */
    public BluetoothPrinter connectedPrinter;

    /**
     * Read once at construction. onBluetoothStateChanged compares each incoming state with it to
     * choose between a full reset and a hint refresh.
     */
    public boolean bluetoothEnabled = PrinterManager.getInstance().isBluetoothAvailable();
    /**
     * Lets the last-connected auto-connect fire at most once. It is cleared in
     * onBluetoothStateChanged while the stored state is off.
     */
    public boolean autoConnected = false;
    /**
     * Always 0, the adapter position of the hint row, which is refreshed when the Bluetooth state
     * is unchanged.
     */
    public final int position;
    public boolean hintShown = false;

    public BluetoothDeviceAdapter(Context context) {
        mContext = context;
        position = 0;
    }

    public void resetList(Context context) {
        namedPrinters.clear();
        unnamedPrinters.clear();
        printers.clear();
        notifyDataChanged();
    }

    /**
     * Called when a printer is found during a scan
     */
    public void onPrinterFound(BluetoothPrinter printer) {
        // getPositionOf returns -1 for a printer that is not listed yet. Only first sightings
        // (matched by equals) are added; repeats are just logged.
        int position = getPositionOf(printer);
        Logger.d("BluetoothDeviceAdapter", "onBluetoothPrinterFound: " + printer.getName() + " position: " + position);
        if (position < 0) {
            //printer is not in the list, add it
            if (PrinterKeywordMatcher.containsPrinterKeyword(printer.getName())) {
                namedPrinters.add(printer);
            } else {
                unnamedPrinters.add(printer);
            }
            // printers is rebuilt from scratch, so the reorder below always starts from
            // named-then-unnamed discovery order instead of building on earlier pushes.
            printers.clear();
            printers.addAll(namedPrinters);
            printers.addAll(unnamedPrinters);

            //move known printers to target position
            moveKnownToFront(printers);

            notifyDataChanged();
            ensureHelper();
            // Auto-connect needs three things: the last connected printer is among the found
            // devices, this has not fired yet, and no Bluetooth printer is connected.
            if (printers.contains(LastPrinterHolder.INSTANCE.getLastConnectedBluetoothPrinter()) && !autoConnected
                    && !PrinterManager.getInstance().isBluetoothConnected()) {
                //auto connect last connected printer
                Logger.d("BluetoothDeviceAdapter", "onBluetoothPrinterFound: autoConnect");
                PrinterManager.getInstance().connectBluetooth((BluetoothPrinter) LastPrinterHolder.INSTANCE.getLastConnectedBluetoothPrinter());
                autoConnected = true;
            }
        } else {
            // already added
            Logger.d("BluetoothDeviceAdapter", "BluetoothConnectListener : " +
                    "onBlueDeviceFound, but don't add printer again cause the printer has been scanned before. " +
                    "Printer name : " + printer.getName());
        }
    }

    /**
     * Reorders printers in place by pushing groups onto its head, lowest priority first. The final
     * order is added printers, then recent ones, then bonded supported-name ones, then the rest in
     * discovery order. Each group is walked backwards so the pushes keep its own order. With
     * favourite [A, B] and printers [X, B, A], B is pushed to give [B, X, A], then A gives [A, B,
     * X]. Matching uses equals, and entries not in printers are skipped.
     */
    public final void moveKnownToFront(LinkedList<BluetoothPrinter> printers) {
        ensureHelper();
        //move filtered printers to the front
        List<BluetoothPrinter> favourite = getFilteredPrinters();
        for (int i = favourite.size() - 1; i >= 0; i--) {
            int pos = printers.indexOf(favourite.get(i));
            if (pos >= 0) {
                // Pushes the instance already held in printers, not the equal one from the bonded
                // list.
                BluetoothPrinter lastUsed = printers.get(pos);
                printers.remove(lastUsed);
                printers.push(lastUsed);
            }
        }

        //move last used printers to the front
        LinkedList<IPrinter> lastUsed = (LinkedList) printerHelper.getConnectedPrinters();
        for (int i = lastUsed.size() - 1; i >= 0; i--) {
            IPrinter pos = lastUsed.get(i);
            // remove returns false for recent printers not found in this scan, so only listed ones
            // are moved.
            if (printers.remove(pos)) {
                printers.push((BluetoothPrinter) pos);
            }
        }

        //move added printer to top
        LinkedList<IPrinter> addedOnes = (LinkedList) printerHelper.getPrintedPrinters();
        for (int i = addedOnes.size() - 1; i >= 0; i--) {
            IPrinter pos = addedOnes.get(i);
            if (printers.remove(pos)) {
                printers.push((BluetoothPrinter) pos);
            }
        }
    }

    /**
     * Updates the list when the bluetooth state changes
     */
    public void onBluetoothStateChanged(Context context, boolean enabled) {
        // Checked against the stored state before it is updated. Any callback that arrives while
        // Bluetooth was recorded as off re-arms auto-connect for the next scan.
        if (!bluetoothEnabled) {
            autoConnected = false;
        }

        if (enabled != bluetoothEnabled) {
            //Bluetooth state changed
            bluetoothEnabled = enabled;
            // A real change empties every list on a posted task. Scanning then fills them again
            // through onPrinterFound.
            PostUtil.post(() -> resetForState(context));
        } else {
            //state unchanged, refresh the hint item
            View itemView = getBaseAdapter().getRecyclerView();
            if(itemView != null) {
                itemView.postDelayed(() -> refreshFromPosition(), TimeUnit.MILLISECONDS.toMillis(500L));
            } else {
                notifyItemRangeChangedAt(position, 1);
            }
        }
    }

    private void resetForState(Context context) {
        resetList(context);
    }

    private void refreshFromPosition() {
        notifyItemRangeChangedAt(BluetoothDeviceAdapter.this.position, 1);
    }

    /**
     * Updates the list when a printer's connect status changes
     */
    public void updateConnected(BluetoothPrinter connectedPrinter) {
        // Only the old printer is cleared here. connectedPrinter itself is reassigned in
        // onBindViewHolder during the refresh, when a bound printer has state 2.
        if ((this.connectedPrinter != null) && (!this.connectedPrinter.equals(connectedPrinter))) {
            // mark the previously connected printer as disconnected
            this.connectedPrinter.setConnectStatus(0);
        }
        notifyDataChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 3 is the hint row. Type 4 and any other value get a printer row, which
        // receives this adapter.
        switch (viewType) {
            case 3:
                return BluetoothHintViewHolder.create(parent);
            case 4:
            default:
                return BluetoothItemV2ViewHolder.create(parent, this);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the hint at position 0, so an empty list still shows one item.
        return printers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 1) {
            return 3;
        }
        return 4;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 4:
                BluetoothPrinter printer = getPrinterAt(position);
                if (printer == null) {
                    return;
                }
                // The manager's current printer may be a different object that equals this one, so
                // its connect state is copied onto the list's instance before binding.
                if ((PrinterManager.getInstance().getBluetoothPrinter() != null) &&
                        PrinterManager.getInstance().getBluetoothPrinter().equals(printer)) {
                    // sync printer Connect status
                    printer.setConnectStatus(PrinterManager.getInstance().getBluetoothPrinter().getConnectStatus());
                }
                holder.bind(printer);
                if (printer.getConnectStatus() == 2) {
                    //connected printer
                    connectedPrinter = printer;
                }
                break;
            case 3:
                holder.bind(PrinterManager.getInstance().isBluetoothAvailable());
                break;
            default:
                holder.bind();
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        // Visible rows are reported on every onScrolled call, not only when scrolling stops.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ListExposureTracker.track(recyclerView);
            }
        });
    }

    public final void ensureHelper() {
        if (printerHelper == null) {
            printerHelper = new PrinterPrefStack(mContext);
        }
    }

    /**
     * Returns bonded printers that are not in the added or recent groups and whose names pass the
     * filter, in bonded-list order. moveKnownToFront places these behind the added and recent
     * ones. Removal uses equals, so each added or recent printer drops one equal bonded entry.
     */
    public final List<BluetoothPrinter> getFilteredPrinters() {
        ensureHelper();
        List<BluetoothPrinter> list = PrinterManager.getInstance().getBluetoothManager().getPairedPrinters();

        for (IPrinter added : printerHelper.getPrintedPrinters()) {
            BluetoothPrinter found = (BluetoothPrinter) added;
            int result = list.indexOf(found);
            if (result >= 0) {
                list.remove(found);
            }
        }

        for (IPrinter last : printerHelper.getConnectedPrinters()) {
            BluetoothPrinter found = (BluetoothPrinter) last;
            int result = list.indexOf(found);
            if (result >= 0) {
                list.remove(found);
            }
        }

        Iterator<BluetoothPrinter> iterator = list.iterator();
        while (iterator.hasNext()) {
            BluetoothPrinter item = iterator.next();
            if (!PrinterKeywordMatcher.containsPrinterKeyword(item.getName())) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * Turns an adapter position into a list index. Position 0 (the hint row) and negative
     * positions give null, and a position past the end throws from LinkedList.get.
     */
    public final BluetoothPrinter getPrinterAt(int position) {
        if (position < 1) {
            return null;
        }
        return printers.get(position - 1);
    }

    /**
     * The inverse of getPrinterAt: the list index plus one, or -1 when the printer is not listed.
     */
    public final int getPositionOf(BluetoothPrinter printer) {
        int pos = printers.indexOf(printer);
        if (pos >= 0) {
            return pos + 1;
        }
        return -1;
    }

    public boolean isHintShown() {
        return hintShown;
    }

    public void setHintShown(boolean hintShown) {
        this.hintShown = hintShown;
    }

    /**
     * Does the same clearing as resetList and is called when Bluetooth permission is refused.
     */
    public void resetAfterDenied(Context context) {
        namedPrinters.clear();
        unnamedPrinters.clear();
        printers.clear();
        notifyDataChanged();
    }
}
