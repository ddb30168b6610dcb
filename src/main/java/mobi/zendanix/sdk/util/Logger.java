/*
 * Debug logging under the tag ZendaNixSDK, off until enable is given a context whose app is
 * debuggable; a null context turns it off.
 */
package mobi.zendanix.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class Logger {
	private static boolean enabled;

	public static void enable(Context context) {
		enabled = context != null
				&& (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static void log(String message) {
		if (enabled) {
			Log.d("ZendaNixSDK", message);
		}
	}
}
