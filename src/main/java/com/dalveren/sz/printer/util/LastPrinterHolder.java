package com.dalveren.sz.printer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.wifi.WifiPrinter;

/**
 * Remembers, across restarts, the last connected printers, the last Wi-Fi address typed in, the
 * type of the last connection (0 Wi-Fi, 1 Bluetooth) and the printing switch.
 */
public final class LastPrinterHolder {

    public static final LastPrinterHolder INSTANCE = new LastPrinterHolder();

    private static final String PREFS = "sz_last_printer";
    private static final String KEY_WIFI = "last_connected_wifi";
    private static final String KEY_INPUT_WIFI = "last_input_wifi";
    private static final String KEY_BLUETOOTH = "last_connected_bluetooth";
    private static final String KEY_TYPE = "last_connected_type";
    private static final String KEY_SWITCH = "printer_switch";

    private final Gson gson = new Gson();

    private LastPrinterHolder() {
    }

    private SharedPreferences prefs() {
        Context context = PrinterManager.getInstance().getContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        try {
            return json == null ? null : gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void write(String key, Object value) {
        prefs().edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    public WifiPrinter getLastConnectedWifiPrinter() {
        return read(KEY_WIFI, WifiPrinter.class);
    }

    public void setLastConnectedWifiPrinter(WifiPrinter printer) {
        write(KEY_WIFI, printer);
    }

    public WifiPrinter getLastInputWifiPrinter() {
        return read(KEY_INPUT_WIFI, WifiPrinter.class);
    }

    public void setLastInputWifiPrinter(WifiPrinter printer) {
        write(KEY_INPUT_WIFI, printer);
    }

    public BluetoothPrinter getLastConnectedBluetoothPrinter() {
        return read(KEY_BLUETOOTH, BluetoothPrinter.class);
    }

    public void setLastConnectedBluetoothPrinter(BluetoothPrinter printer) {
        write(KEY_BLUETOOTH, printer);
    }

    public int getLastConnectedPrinterType() {
        return prefs().getInt(KEY_TYPE, 0);
    }

    public void setLastConnectedPrinterType(int type) {
        prefs().edit().putInt(KEY_TYPE, type).apply();
    }

    public boolean getPrinterSwitchStatus() {
        return prefs().getBoolean(KEY_SWITCH, true);
    }

    public void setPrinterSwitchStatus(boolean on) {
        prefs().edit().putBoolean(KEY_SWITCH, on).apply();
    }
}
