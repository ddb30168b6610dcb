/*
 * Tells whether the calling app's own package holds a given permission, by asking the
 * PackageManager.
 */
package mobi.zendanix.sdk.app;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionHelper {
	public static boolean hasPermission(Context context, String permission) {
		return context.getPackageManager().checkPermission(permission, context.getPackageName())
				== PackageManager.PERMISSION_GRANTED;
	}
}
