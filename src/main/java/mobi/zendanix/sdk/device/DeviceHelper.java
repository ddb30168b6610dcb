/*
 * Reads device facts through Android services: model, OS release and screen pixels go into a
 * DeviceInfo, beside connectivity and installed-package checks. Both network checks share
 * getActiveNetworkInfo, so they judge the same active network.
 */
package mobi.zendanix.sdk.device;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceHelper {
	public static DeviceInfo getDeviceInfo(Context context) {
		DeviceInfo info = new DeviceInfo();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		info.model = Build.MODEL;
		info.osVersion = Build.VERSION.RELEASE;
		info.screenWidth = metrics.widthPixels;
		info.screenHeight = metrics.heightPixels;
		return info;
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// A null active network means there is no connection, so this gives false rather than
		// throwing.
		return info != null && info.isConnected();
	}

	public static boolean isWifiAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// True only when the active network is connected and of wifi type; a connected mobile
		// network gives false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isApkInstalled(Context context, String packageName) {
		try {
			// Any installed package counts, not only this app; flags 0 asks for no extra data, so
			// only existence matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}
}
