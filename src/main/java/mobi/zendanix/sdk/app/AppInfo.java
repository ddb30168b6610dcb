/*
 * Plain holder for the running app's package name, version and label.
 */
package mobi.zendanix.sdk.app;

public class AppInfo {
	public String packageName;
	public String versionName;
	public int versionCode;
	public String label;
}
