/*
 * Fills an AppInfo for the calling app from the PackageManager. The package name and label come
 * straight from the context, and the version fields come from that package's PackageInfo.
 */
package mobi.zendanix.sdk.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import mobi.zendanix.sdk.util.Logger;

public class AppInfoHelper {
	public static AppInfo getAppInfo(Context context) {
		AppInfo info = new AppInfo();
		PackageManager pm = context.getPackageManager();
		info.packageName = context.getPackageName();
		info.label = pm.getApplicationLabel(context.getApplicationInfo()).toString();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(info.packageName, 0);
			info.versionName = packageInfo.versionName;
			info.versionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e) {
			Logger.log("No package info for " + info.packageName);
		}
		return info;
	}
}
