package com.jalnovan.app.bearpop_up.tools;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.lang.reflect.Method;
import java.util.Set;

public class BluetoothUtils {

	/**
	 * Battery level of the first bonded, connected device reporting a level above 0. Returns 1
	 * when no device qualifies, the adapter is not connected, or reflection fails.
	 */
	public static int getBluetoothDeviceBattery() {
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		try {
			// Hidden method reached by reflection; any failure lands in the catch below.
			Method mmethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
			mmethod.setAccessible(true);
			int connectionState = (Integer)mmethod.invoke(mBluetoothAdapter);
			if (connectionState != BluetoothProfile.STATE_CONNECTED) {
				return 1;
			}
			/**  取出所有已经bond 的 bluetooth devices  */
			Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
			// Set order decides which device wins when several qualify.
			for (BluetoothDevice device: pairedDevices){
				Method method = BluetoothDevice.class.getDeclaredMethod("getBatteryLevel");
				method.setAccessible(true);
				Method method2 = BluetoothDevice.class.getDeclaredMethod("isConnected");
				method2.setAccessible(true);
				boolean isConnected = (Boolean)method2.invoke(device);
				int battery = (Integer)method.invoke(device);
				if (device != null && battery > 0 && isConnected) {
					String brand = device.getName();
					return battery;
				} else {
					continue;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//默认为1
		return 1;
	}
}
