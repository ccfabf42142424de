/*
 * Finds an attached USB printer by vendor and product id or by manufacturer name, obtains
 * permission for it, then reads its status byte and sends it data. Permission outcomes reach the
 * caller only through the Handler given to the constructor: message 0 carries the UsbDevice once
 * access is held, and message 1 signals a refusal. readStatus and sendData open the connection,
 * interface and endpoint lazily and cache them, and each device search clears them first.
 */
package com.ixtefen.receiptprintservice;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ixtefen.receiptprintservice.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class UsbConnector {

	/**
	 * Bulk OUT endpoint picked by sendData. When usbInterface and connection are also set,
	 * sendData takes its one-transfer path.
	 */
	public UsbEndpoint endpoint = null;
	public UsbInterface usbInterface = null;
	public UsbDeviceConnection connection = null;
	public final Context context;

	public final Handler handler;
	public final UsbManager usbManager;

	public UsbConnector(Context context, Handler handler) {
		this.context = context;
		this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		this.handler = handler;
	}
	public synchronized void closeConnection(){
		if (connection != null) {
			connection.close();
			endpoint = null;
			usbInterface = null;
			connection = null;
		}
	}
	/**
	 * Returns the first device matching both ids, in the manager's map order, or null. Each device
	 * seen is logged in hex, so ids 1155 and 22304 show as 0483:5720.
	 */
	public synchronized UsbDevice findDeviceById(int vid, int pid) {
		closeConnection();
		// These are cleared here too because closeConnection leaves them untouched when no
		// connection is open, so sendData reselects the interface and endpoint for the new device.
		endpoint = null;
		usbInterface = null;
		connection = null;
		
			HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
			Iterator<UsbDevice> deviceIter = deviceList.values().iterator();
			UsbDevice device;
			while (deviceIter.hasNext()) {
				device = deviceIter.next();
				Logger.debug("usb device:", device.getDeviceName() + "  " + String.format("%04X:%04X", device.getVendorId(), device.getProductId()));
				if (device.getVendorId() == vid && device.getProductId() == pid) {
					return device;
				}
			}
			
		return null;
	}
	/**
	 * Matches a case-insensitive substring, lowered with Locale.ROOT. A device with no
	 * manufacturer name, or a null argument, never matches. For example, "print" matches "Thermal
	 * PRINTER Co".
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public synchronized UsbDevice findDeviceByManufacturer(String manufacturerName){
		closeConnection();
		endpoint = null;
		usbInterface = null;
		connection = null;
		HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
		Iterator<UsbDevice> deviceIter = deviceList.values().iterator();
		UsbDevice device;
		while (deviceIter.hasNext()) {
			device = deviceIter.next();
			Logger.debug("usb device:", device.getDeviceName() + "  " + String.format("%04X:%04X", device.getVendorId(), device.getProductId()));
			if(device.getManufacturerName() != null && manufacturerName != null && device.getManufacturerName().toLowerCase(Locale.ROOT).contains(manufacturerName.toLowerCase(Locale.ROOT))){
				return device;
			}
		}
		
		return null;
	}
	/**
	 * With access already held, the device is posted at once as message 0, the same message a
	 * grant yields, so the handler has one path for a ready device. Otherwise the receiver is
	 * registered and the system permission request is made. A null device posts nothing.
	 */
	public synchronized void requestPermission(UsbDevice device){
		if(device == null) return;
		if (!hasPermission(device)) {
			PendingIntent mPermissionIntent;  
	        // FLAG_MUTABLE only exists from Android 12, so older versions pass flags 0. Android 14
	        // takes a mutable intent only with its package set.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
	             mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE) ;
	        } 
	        else{
	             mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
	        }  
			// Android 14 refuses a receiver for an app's own broadcast unless its export is given.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(permissionReceiver, new IntentFilter(ACTION_USB_PERMISSION), Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(permissionReceiver, new IntentFilter(ACTION_USB_PERMISSION));
			}
			usbManager.requestPermission(device, mPermissionIntent);
		}
		else{
			Message m = handler.obtainMessage(0);
			m.obj = device;
			handler.sendMessage(m);
		}
	}
	public synchronized boolean hasPermission(UsbDevice device){
		return usbManager.hasPermission(device);
	}
	
	/**
	 * Unregisters itself on its first broadcast, so each permission request registers it again. A
	 * grant posts message 0 with the intent's device, or nothing when that extra is absent. A
	 * refusal posts message 1 with no object.
	 */
	public final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			UsbConnector.this.context.unregisterReceiver(this);
			String action = intent.getAction();
			if (action.equals(ACTION_USB_PERMISSION)) {
				if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
					Logger.debug("usb调试", "已获取usb设备访问权限");
					UsbDevice usbDevice = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					if (usbDevice != null) {
						Message m = handler.obtainMessage(0);
						m.obj = usbDevice;
						handler.sendMessage(m);
					}
				} else {
					Message m = handler.obtainMessage(1);
					handler.sendMessage(m);
				}
			}
		}
	};
	
	/**
	 * Opens the device if no connection is cached and returns the first of the two bytes read. The
	 * transfer result is ignored, so a failed read returns 0 from the fresh buffer.
	 */
	public byte readStatus(UsbDevice device){
		byte[] data = new byte[2];
		if (connection == null) {
			connection = usbManager.openDevice(device);
		}
		// printer class request GET_PORT_STATUS
		connection.controlTransfer(0xA1, 1, 0, 0, data, 2, 0);
		return data[0];
	}
	
	/**
	 * With all three fields cached, the whole array goes out in one transfer. Otherwise it opens
	 * the device, takes interface 0, claims it with force, and sends 1000-byte chunks followed by
	 * the rest. For example, 2500 bytes go as 1000, 1000 and 500, and exactly 2000 bytes go as
	 * 1000 and 1000, because the loop needs i + 1000 to be below the length.
	 */
	public void sendData(byte[] data,UsbDevice device) {
		if (data == null) return;
		if (endpoint != null && usbInterface != null && connection != null) {
			connection.bulkTransfer(endpoint, data, data.length, 0);
			return;
		}
		if (connection == null) {
			connection = usbManager.openDevice(device);
		}
		if (device.getInterfaceCount() == 0) {
			return;
		}
		usbInterface = device.getInterface(0);
		if (usbInterface.getEndpointCount() == 0) {
			return;
		}
		// use the bulk OUT endpoint of the first interface
		for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
			if (usbInterface.getEndpoint(j).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && usbInterface.getEndpoint(j).getDirection() != UsbConstants.USB_DIR_IN) {
				endpoint = usbInterface.getEndpoint(j);
			}
		}
		if (connection.claimInterface(usbInterface, true)) {
			final int len = 1000;
			byte[] temp = new byte[len];
			int i = 0;
			while (i + len < data.length) {
				System.arraycopy(data, i, temp, 0, len);
				connection.bulkTransfer(endpoint, temp, len, 0);
				i += len;
			}
			byte[] temp2 = new byte[data.length - i];
			System.arraycopy(data, i, temp2, 0, temp2.length);
			connection.bulkTransfer(endpoint, temp2, temp2.length, 0);
		}
	}
	private static final String ACTION_USB_PERMISSION = "com.ixtefen.usbconn.USB";
	
}
