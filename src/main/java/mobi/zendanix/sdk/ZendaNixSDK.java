/*
 * Lazily creates one process-wide SDK object that keeps the application context and forwards each
 * query to a helper class: app and device info, permissions, assets, local storage, network
 * checks, toasts and server requests. The first getInstance call fixes the context, and the
 * instance methods rely on it. App and device info are fetched once and then cached in fields.
 */
package mobi.zendanix.sdk;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import mobi.zendanix.sdk.app.AppInfo;
import mobi.zendanix.sdk.app.AppInfoHelper;
import mobi.zendanix.sdk.app.PermissionHelper;
import mobi.zendanix.sdk.device.DeviceInfo;
import mobi.zendanix.sdk.device.DeviceHelper;
import mobi.zendanix.sdk.server.AsyncClient;
import mobi.zendanix.sdk.server.ServerCallback;
import mobi.zendanix.sdk.server.ServerRequest;
import mobi.zendanix.sdk.server.SyncClient;
import mobi.zendanix.sdk.util.LocalStorage;
import mobi.zendanix.sdk.util.Logger;

/**
 * SDK Root Instance
 */
public class ZendaNixSDK {
	/**
	 * Default Application Level Context
	 */
	private Context appContext;
	
	private static ZendaNixSDK instance;	
	private DeviceInfo deviceInfo;
	private AppInfo appInfo;
		
	/**
	 * Private Constructor
	 * 
	 * @param context
	 */
	private ZendaNixSDK(Context context) {
		// Storing the application context instead of the caller's keeps the singleton from holding
		// an activity. A null context leaves appContext null, and makeToast is the one method that
		// checks for that.
		if (context != null) {
			this.appContext = context.getApplicationContext();
		}
	}
	
	public static ZendaNixSDK getInstance(Context context) {
		// Only the first call builds the instance and enables Logger; later calls return that same
		// object and ignore their context argument.
		if(instance == null) {
			instance = new ZendaNixSDK(context);
			Logger.enable(context);
		}
		
		return instance;
	}

	/**
	 * Get Application Info
	 */
	public AppInfo getAppInfo() {
		// Built on the first call and reused afterwards; deviceInfo below is cached the same way.
		if (appInfo == null) {
			appInfo = AppInfoHelper.getAppInfo(appContext);
		}
		return appInfo;
	}
	
	/**
	 * Get Device Information
	 */
	public DeviceInfo getDeviceInfo() {
		if (deviceInfo == null) {
			deviceInfo = DeviceHelper.getDeviceInfo(appContext);
		}
		return deviceInfo;
	}

	public LocalStorage getStorage() {
		return LocalStorage.getInstance(appContext);
	}
	
	public boolean hasPermission(String permission) {
		return PermissionHelper.hasPermission(appContext, permission);
	}
	
	public InputStream getAsset(String assetName) throws IOException {
		return appContext.getAssets().open(assetName);
	}
	
	public boolean isAssetExists(String assetName) {
		boolean ret = false;
		
		try {
			// The stream is opened only to test that the asset is present and is closed at once;
			// an IOException, such as for a missing asset, leaves ret false.
			InputStream is = getAsset(assetName);
			ret = is != null;
			is.close();
		} catch (IOException cause) {
		}
		
		return ret;
	}
	
	public boolean isNetworkAvaliable() {
		return DeviceHelper.isNetworkAvailable(appContext);
	}
	
	public boolean isWifiAvaliable() {
		return DeviceHelper.isWifiAvailable(appContext);
	}
	
	/**
	 * 判断某个应用程序是否已安装
	 * 
	 * @param packageName 待检测的应用程序的包名
	 * @return true: 已安装  false: 未安装
	 */
	public boolean isApkInstalled(String packageName) {
		return DeviceHelper.isApkInstalled(appContext, packageName);		
	}
	
	public void makeRequest(ServerRequest request) {
		AsyncClient.makeRequest(request);
	}
	
	public void makeRequest(ServerRequest request, ServerCallback callback) {
		AsyncClient.makeRequest(request, callback);
	}
	
	public Object makeSyncRequest(ServerRequest request) {
		return SyncClient.makeRequest(request);
	}
	
	public void makeToast(String toast) {
		if (appContext != null) {
			Toast.makeText(appContext, toast, Toast.LENGTH_LONG).show();
		}
	}
	
	public static boolean ENABLE_SSL = true;
	
	
}
