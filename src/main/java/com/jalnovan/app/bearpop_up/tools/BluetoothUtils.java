/*
 * Looks for the battery level of a connected, bonded Bluetooth device by calling adapter and
 * device methods fetched with getDeclaredMethod and made accessible, and returns 1 whenever no
 * level is found.
 */
package com.jalnovan.app.bearpop_up.tools;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.lang.reflect.Method;
import java.util.Set;

public class BluetoothUtils {

	public static int getBluetoothDeviceBattery() {
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		try {
			// Any failure here or in the loop, such as a method that cannot be found or a null
			// default adapter, lands in the catch and yields the default of 1.
			Method getConnectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
			getConnectionStateMethod.setAccessible(true);
			int connectionState = (Integer)getConnectionStateMethod.invoke(mBluetoothAdapter);
			if (connectionState != BluetoothProfile.STATE_CONNECTED) {
				return 1;
			}
			/**  取出所有已经bond 的 bluetooth devices  */
			Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
			for (BluetoothDevice device: pairedDevices){
				Method getBatteryLevelMethod = BluetoothDevice.class.getDeclaredMethod("getBatteryLevel");
				getBatteryLevelMethod.setAccessible(true);
				Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
				isConnectedMethod.setAccessible(true);
				boolean isConnected = (Boolean)isConnectedMethod.invoke(device);
				int battery = (Integer)getBatteryLevelMethod.invoke(device);
				// The first device in set iteration order that reports a positive level and is
				// connected wins; a level of 0 or below is skipped.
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
