/*
 * Orders Wi-Fi scan results by ascending signal level, so -70 sorts before -50 and the weakest
 * comes first.
 */
package com.lenovo.serviceit.diagnose.utils;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public class UsableWifiComparator implements Comparator<ScanResult> {

	@Override
	public int compare(ScanResult lhs, ScanResult rhs) {
		return Integer.valueOf(lhs.level).compareTo(Integer.valueOf(rhs.level));
	}

}
