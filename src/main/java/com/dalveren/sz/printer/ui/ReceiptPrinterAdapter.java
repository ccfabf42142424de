/*
 * Backs a RecyclerView that lists receipt printers below a fixed block of header rows. Two USB
 * rows (status and hint) appear only when USB auto-connect is on, and they are followed by a
 * Bluetooth switch row and a connection-status row. Printer rows live in printerItems:
 * loadPrinters and refreshPrinters reset it, and addPrinter rebuilds it from matchedPrinters and
 * otherPrinters for every new device, reorders it with sortPrinters and may start one automatic
 * connection. headerCount and switchPosition, fixed in the constructor, translate adapter
 * positions to list indexes, and getItemViewType and onCreateViewHolder share the view type
 * numbers 0 to 4.
 */
package com.dalveren.sz.printer.ui;

import android.Manifest;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.phoenix.adapter.BaseContentAdapter;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.sz.printer.IPrinter;
import com.dalveren.sz.printer.PrinterKeywordMatcher;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.helper.PrinterPrefStack;
import com.dalveren.sz.printer.permission.DeniedCallback;
import com.dalveren.sz.printer.permission.GrantedCallback;
import com.dalveren.sz.printer.permission.LocationPermissions;
import com.dalveren.sz.printer.report.ListExposureTracker;
import com.dalveren.sz.printer.ui.viewHolder.BluetoothConnectStatusViewHolder;
import com.dalveren.sz.printer.ui.viewHolder.BluetoothItemViewHolder;
import com.dalveren.sz.printer.ui.viewHolder.BluetoothSwitchViewHolder;
import com.dalveren.sz.printer.ui.viewHolder.UsbHeaderViewHolder;
import com.dalveren.sz.printer.ui.viewHolder.UsbHintViewHolder;
import com.dalveren.tracking.util.ThreadHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReceiptPrinterAdapter extends BaseContentAdapter<Object> {
    public final GrantedCallback connectedCallback;
    public final DeniedCallback permissionRequester;
    public final CompoundButton.OnCheckedChangeListener switchListener;
    public final Context context;
    /**
     * Created lazily by ensureHelper, which every method reading the printed or connected history
     * calls first.
     */
    public PrinterPrefStack printerHelper;
    /**
     * The last printer row bound with connect status 2; disconnectOthers resets its status.
     */
    public BluetoothPrinter connectedPrinter;
    /**
     * Adapter position of the Bluetooth switch row: 2 when the two USB rows come before it,
     * otherwise 0.
     */
    public final int switchPosition;
    /**
     * Last search state seen by onSearchToggled, starting from whether Bluetooth is available; a
     * change triggers a reload.
     */
    public boolean searchEnabled;
    /**
     * Number of header rows before the first printer row. Because it is static, every instance
     * uses the value set by the most recently constructed adapter.
     */
    public static int headerCount;

    /**
     * Set once addPrinter starts an automatic connection so that later discoveries do not start
     * another; onSearchToggled clears it.
     */
    public boolean autoConnectDone = false;

    public ReceiptPrinterAdapter(GrantedCallback connectedCallback, DeniedCallback permissionRequester, CompoundButton.OnCheckedChangeListener switchListener, Context context) {
        this.connectedCallback = connectedCallback;
        this.permissionRequester = permissionRequester;
        this.switchListener = switchListener;
        this.context = context;

        searchEnabled = PrinterManager.getInstance().isBluetoothAvailable();

        // Example: with USB auto-connect the rows are USB header (0), USB hint (1), switch (2) and
        // status (3), and printers start at 4. Without it the switch is at 0, status at 1, and
        // printers start at 2.
        if (PrinterManager.getInstance().isAutoConnectUsb()) {
            headerCount = 4;
            switchPosition = 2;
        } else {
            headerCount = 2;
            switchPosition = 0;
        }
    }

    private void reload(Context context) {
        loadPrinters(context);
    }

    private void refreshHeader() {
        // Redraws only the switch row, so its checked state is bound again from Bluetooth
        // availability.
        notifyItemRangeChangedAt(switchPosition, 1);
    }

    /**
     * 将已匹配的degs、已保存的printed和connected过的设备放到列表前面，已经匹配的deg保存顺序
     */
    public final void sortPrinters(LinkedList<BluetoothPrinter> list) {
        // Each pass moves a group to the front by pushing its members in reverse, which keeps the
        // group's own order. A later pass lands ahead of earlier ones. Example: list [X, B, A]
        // with filtered [A, B] becomes [B, X, A] after B, then [A, B, X] after A.
        ensureHelper();

        List<BluetoothPrinter> filteredPrinters = getFilteredPrinters();
        for (int i = filteredPrinters.size() - 1; i >= 0; i--) {
            // Only printers already in the list move; filtered printers that were never discovered
            // are skipped.
            int idx = list.indexOf(filteredPrinters.get(i));
            if (idx >= 0) {
                BluetoothPrinter item = list.get(idx);
                list.remove(item);
                list.push(item);
            }
        }

        // The casts require the helper to return LinkedList instances. remove matches by equals,
        // and the history object itself is pushed, so the list ends up holding that instance in
        // place of the discovered one.
        LinkedList<IPrinter> connectedPrinters = (LinkedList<IPrinter>) printerHelper.getConnectedPrinters();
        for (int i = connectedPrinters.size() - 1; i >= 0; i--) {
            IPrinter connected = connectedPrinters.get(i);
            if (list.remove(connected)) {
                list.push((BluetoothPrinter) connected);
            }
        }

        // This pass runs last, so a printer found in both histories ends up at the front with the
        // printed entries.
        LinkedList<IPrinter> printedPrinters = (LinkedList<IPrinter>) printerHelper.getPrintedPrinters();
        for (int i = printedPrinters.size() - 1; i >= 0; i--) {
            IPrinter printed = printedPrinters.get(i);
            if (list.remove(printed)) {
                list.push((BluetoothPrinter) printed);
            }
        }
    }

    public void loadPrinters(Context context) {
        // All three lists start empty. In the permission-granted branch nothing is added here, and
        // the list fills only as addPrinter is called.
        matchedPrinters.clear();
        otherPrinters.clear();
        printerItems.clear();

        if (PrinterManager.getInstance().isBluetoothAvailable()) {
            // Without location permission, the paired printers are shown at once while the
            // permission request runs. With permission, the printer service connection is started
            // instead.
            if (LocationPermissions.hasLocationPermission(context)) {
                PrinterManager.getInstance().connectPrinterService(context);
            } else {
                printerItems.addAll(PrinterManager.getInstance().getBluetoothManager().getPairedPrinters());
                PrinterManager.getInstance().requestPermissions(context, connectedCallback, permissionRequester, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        notifyDataChanged();
    }

    public void refreshPrinters(Context context) {
        matchedPrinters.clear();
        otherPrinters.clear();
        printerItems.clear();
        // Performs the same reset as loadPrinters but neither connects the service nor requests
        // permission. Paired printers are re-added only when Bluetooth is available and location
        // permission is missing.
        if (PrinterManager.getInstance().isBluetoothAvailable() && !LocationPermissions.hasLocationPermission(context)) {
            printerItems.addAll(PrinterManager.getInstance().getBluetoothManager().getPairedPrinters());
        }
        notifyDataChanged();
    }

    @Override
    public int getItemCount() {
        return headerCount + printerItems.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // In the USB layout, header positions are their own view types 0 to 3, and -1 comes back
        // only for a position at or past getItemCount. The other layout maps positions 0 and 1 to
        // types 2 and 3 and treats every later position as a printer row.
        if (PrinterManager.getInstance().isAutoConnectUsb()) {
            if (position < headerCount) {
                return position;
            } else if (position < getItemCount()) {
                return 4;
            }
        } else {
            if (position < 2) {
                return position + 2;
            } else if (position >= 2) {
                return 4;
            }
        }
        return -1;
    }

    public final void ensureHelper() {
        if (printerHelper == null) {
            printerHelper = new PrinterPrefStack(context);
        }
    }

    @Nullable
    public final BluetoothPrinter getPrinter(int position) {
        // The position must be below getItemCount. Header positions return null, and
        // onBindViewHolder then skips binding.
        if (position < headerCount) {
            return null;
        } else {
            return printerItems.get(position - headerCount);
        }
    }

    public final List<BluetoothPrinter> getFilteredPrinters() {
        ensureHelper();
        // Produces the paired printers minus any in the printed or connected history, minus those
        // whose name lacks a printer keyword. All removals act on the list that getPairedPrinters
        // returns.
        List<BluetoothPrinter> list =
                PrinterManager.getInstance().getBluetoothManager().getPairedPrinters();
        for (IPrinter item : printerHelper.getPrintedPrinters()) {
            BluetoothPrinter printer = (BluetoothPrinter) item;
            int idx = list.indexOf(printer);
            if (idx >= 0) {
                list.remove(printer);
            }
        }
        for (IPrinter item : printerHelper.getConnectedPrinters()) {
            BluetoothPrinter printer = (BluetoothPrinter) item;
            int idx = list.indexOf(printer);
            if (idx >= 0) {
                list.remove(printer);
            }
        }
        // Removing through the iterator avoids a ConcurrentModificationException while filtering
        // in the same pass.
        Iterator<BluetoothPrinter> i = list.iterator();
        while (i.hasNext()) {
            BluetoothPrinter p = i.next();

            if (!PrinterKeywordMatcher.containsPrinterKeyword(p.getName())) {
                i.remove();
            }
        }
        return list;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ListExposureTracker.track(recyclerView);
            }
        });
    }

    public final int getPrinterPosition(BluetoothPrinter item) {
        // Converts a printerItems index to an adapter position by adding headerCount. It returns
        // -1 when the printer is absent, which addPrinter treats as a new printer.
        final int position = printerItems.indexOf(item);
        if (position >= 0) {
            return position + headerCount;
        } else {
            return -1;
        }
    }

    /**
     * Discovered printers whose names match a printer keyword, in arrival order.
     */
    public final List<BluetoothPrinter> matchedPrinters = new ArrayList<>();
    /**
     * Discovered printers without a keyword match, in arrival order; they come after
     * matchedPrinters before sorting.
     */
    public final List<BluetoothPrinter> otherPrinters = new ArrayList<>();
    /**
     * The rows after the headers, in display order; adapter position p maps to index p -
     * headerCount.
     */
    public final LinkedList<BluetoothPrinter> printerItems = new LinkedList<>();

    public void disconnectOthers(BluetoothPrinter except) {
        // Only the printer remembered from the last bind is reset to status 0, and the whole list
        // is redrawn so every row shows the change.
        if (connectedPrinter != null && !connectedPrinter.equals(except)) {
            connectedPrinter.setConnectStatus(0);
        }
        notifyDataChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        if (viewType == 4) {
            final BluetoothPrinter item = getPrinter(position);
            if (item == null) {
                return;
            }
            // The manager's current Bluetooth printer carries the live status. Copying it onto the
            // equal list entry keeps the row in step even when the entry is a different instance.
            if (PrinterManager.getInstance().getBluetoothPrinter() != null && PrinterManager.getInstance().getBluetoothPrinter().equals(item)) {
                item.setConnectStatus(PrinterManager.getInstance().getBluetoothPrinter().getConnectStatus());
            }
            holder.bind(item);
            if (item.getConnectStatus() == 2) {
                connectedPrinter = item;
            }
        } else if (viewType == 2 || viewType ==3 ) {
            // Types 2 and 3, the switch and status rows, both bind Bluetooth availability.
            holder.bind(PrinterManager.getInstance().isBluetoothAvailable());
        } else if (viewType == 0) {
            holder.bind();
        } else {
            holder.bind();
        }
    }

    public void addPrinter(BluetoothPrinter item) {
        // A printer already in printerItems by equals is not added twice; the else branch only
        // logs.
        final int oldPos = getPrinterPosition(item);
        if (oldPos < 0) {
            if (PrinterKeywordMatcher.containsPrinterKeyword(item.getName())) {
                matchedPrinters.add(item);
            } else {
                otherPrinters.add(item);
            }
            // On every new printer, the whole list is rebuilt from both groups, re-sorted and
            // redrawn in full.
            printerItems.clear();
            printerItems.addAll(matchedPrinters);
            printerItems.addAll(otherPrinters);
            sortPrinters(printerItems);
            notifyDataChanged();
            ensureHelper();
            // Auto-connect happens at most once per reset of autoConnectDone. It needs the printer
            // that peekPrinted returns to have been discovered, and no printer may already be
            // connected.
            if (printerItems.contains(printerHelper.peekPrinted())) {
                if (!autoConnectDone && !PrinterManager.getInstance().isConnected()) {
                    PrinterManager.getInstance().connectBluetooth((BluetoothPrinter) printerHelper.peekPrinted());
                    autoConnectDone = true;
                }
            }
        } else {
            Logger.d("ReceiptPrinterAdapter","BluetoothConnectListener : onBlueDeviceFound, but don't add printer again cause the printer has been scanned before. Printer name : " + item.getName());
        }
    }


    public void onSearchToggled(final Context context, final boolean searching) {
        // Allow auto-connect again while the search is off
        if (!searchEnabled) autoConnectDone = false;
        // A changed state is stored and the list is reloaded on the main thread. An unchanged
        // state redraws only the switch row, delayed 500 ms when the adapter has a RecyclerView.
        if (searching != searchEnabled) {
            searchEnabled = searching;

            ThreadHelper.postToMain(() -> {
                reload(context);
            });
        } else {
            final ViewGroup recyclerView = getBaseAdapter().getRecyclerView();
            if (recyclerView != null) {
                recyclerView.postDelayed(ReceiptPrinterAdapter.this::refreshHeader, TimeUnit.MILLISECONDS.toMillis(500));
            } else {
                // Without a RecyclerView, the switch position is reported as inserted rather than
                // changed.
                notifyItemInsertedAt(switchPosition);
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // View types match getItemViewType: 0 is the USB header, 1 the USB hint, 2 the switch, 3
        // the connection status, and any other value a printer row.
        switch (viewType) {
            case 0:
                return UsbHeaderViewHolder.create(parent);
            case 1:
                return UsbHintViewHolder.create(parent);
            case 2:
                return BluetoothSwitchViewHolder.create(parent, switchListener);
            case 3:
                return  BluetoothConnectStatusViewHolder.create(parent, connectedCallback, permissionRequester);
            default:
                return BluetoothItemViewHolder.create(parent);
        }
    }

    public void refreshHeaders() {
        // Redraws positions 0 and 1, which are the USB rows in the USB layout and the switch and
        // status rows otherwise.
        notifyItemRangeChangedAt(0, 2);
    }
}
