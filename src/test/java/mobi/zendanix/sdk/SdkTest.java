/*
 * Robolectric tests of the ZendaNixSDK facade against the app's manifest, resources, assets and
 * shadowed system services. Each test starts from a fresh singleton: setUp clears the private
 * static field instance by reflection, then creates the SDK with the application context.
 */
package mobi.zendanix.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.os.Build;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Scanner;

import mobi.zendanix.sdk.app.AppInfo;
import mobi.zendanix.sdk.device.DeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	private Application app;
	private ZendaNixSDK sdk;

	/**
	 * AppTest calls this too; it depends on the field being named instance.
	 */
	public static void reset() throws Exception {
		Field instance = ZendaNixSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Before
	public void setUp() throws Exception {
		reset();
		app = RuntimeEnvironment.getApplication();
		sdk = ZendaNixSDK.getInstance(app);
	}

	@Test
	public void firstContextFixesInstanceAndNullIsTaken() throws Exception {
		// Once created, the instance ignores any context passed later, even null.
		assertSame(sdk, ZendaNixSDK.getInstance(null));
		reset();
		// With no instance yet, a null context still yields one, and makeToast then shows nothing
		// instead of failing.
		ZendaNixSDK.getInstance(null).makeToast("none");
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void appInfoComesFromManifest() {
		AppInfo info = sdk.getAppInfo();
		assertEquals("mobi.zendanix.ltzj2015", info.packageName);
		assertEquals("1.0", info.versionName);
		assertEquals(1, info.versionCode);
		assertEquals("ltzj2015", info.label);
	}

	@Test
	public void deviceInfoGivesModelAndScreenPixels() {
		DeviceInfo info = sdk.getDeviceInfo();
		assertEquals(Build.MODEL, info.model);
		assertEquals(Build.VERSION.RELEASE, info.osVersion);
		// 320 by 470 are the pixel sizes of Robolectric's default mdpi display.
		assertEquals(320, info.screenWidth);
		assertEquals(470, info.screenHeight);
	}

	@Test
	public void storageKeepsValues() {
		sdk.getStorage().putString("level", "7");
		assertEquals("7", sdk.getStorage().getString("level", "0"));
	}

	@Test
	public void permissionOnlyForRequested() {
		// Only permissions the manifest requests are granted, so INTERNET passes and CAMERA does
		// not.
		assertTrue(sdk.hasPermission("android.permission.INTERNET"));
		assertFalse(sdk.hasPermission("android.permission.CAMERA"));
	}

	@Test
	public void assetsAreReadAndMissingOnesTold() throws Exception {
		InputStream in = sdk.getAsset("hello.txt");
		// The asset is expected to start with the word hello.
		assertEquals("hello", new Scanner(in).next());
		in.close();
		assertTrue(sdk.isAssetExists("hello.txt"));
		assertFalse(sdk.isAssetExists("missing.txt"));
	}

	@Test
	public void networkAndWifiFollowActiveNetwork() {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network must make both checks false without throwing.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(sdk.isNetworkAvaliable());
		assertFalse(sdk.isWifiAvaliable());
		// A connected mobile network counts as a network but not as wifi.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, true));
		assertTrue(sdk.isNetworkAvaliable());
		assertFalse(sdk.isWifiAvaliable());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, true));
		assertTrue(sdk.isWifiAvaliable());
	}

	@Test
	public void installedAppsAreTold() {
		// The app's own package is installed; an unknown name must give false, not an exception.
		assertTrue(sdk.isApkInstalled("mobi.zendanix.ltzj2015"));
		assertFalse(sdk.isApkInstalled("com.example.missing"));
	}

	@Test
	public void toastShowsText() {
		// ShadowToast records the text of the latest toast shown.
		sdk.makeToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
