/*
 * Holder for device model, OS release and screen size in pixels.
 */
package mobi.zendanix.sdk.device;

public class DeviceInfo {
	public String model;
	public String osVersion;
	public int screenWidth;
	public int screenHeight;
}
