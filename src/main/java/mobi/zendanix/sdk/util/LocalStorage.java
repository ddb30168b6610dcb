/*
 * Process-wide string store backed by a private SharedPreferences file named ZendaNixSDK, shared
 * through one lazily made instance.
 */
package mobi.zendanix.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorage {
	private static LocalStorage instance;
	private SharedPreferences preferences;

	private LocalStorage(Context context) {
		preferences = context.getSharedPreferences("ZendaNixSDK", Context.MODE_PRIVATE);
	}

	public static LocalStorage getInstance(Context context) {
		// Only the first caller's context is used; contexts passed on later calls are ignored.
		if (instance == null) {
			instance = new LocalStorage(context);
		}
		return instance;
	}

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so the value is stored when putString returns.
		preferences.edit().putString(key, value).commit();
	}
}
