/*
 * Robolectric tests of app behaviour beyond the SDK classes: the logo activity, and the
 * notification the app posts when it receives the ACTION_LIFE and ACTION_TIME broadcasts.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import mobi.zendanix.ltzj2015.R;
import mobi.zendanix.sdk.SdkTest;
import mobi.zendanix.sdk.ZendaNixSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void logoActivityShowsLogoAndCreatesSdk() throws Exception {
		// Clears the SDK singleton so that the activity's context is the one it is built with.
		SdkTest.reset();
		LogoActivity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
		// The logo layout's root is expected to be an ImageView, the first child of the content
		// frame.
		ImageView logo = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// getCreatedFromResId tells which drawable the ImageView was loaded from.
		assertEquals(R.drawable.icon, shadowOf(logo.getDrawable()).getCreatedFromResId());
		// getInstance(null) returns the instance the activity made, which shows that onCreate
		// built it.
		assertEquals("mobi.zendanix.ltzj2015", ZendaNixSDK.getInstance(null).getAppInfo().packageName);
	}

	@Test
	public void alarmPostsNotificationAndNextAlarmReplacesIt() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		app.sendBroadcast(new Intent("ACTION_LIFE"));
		// Idling the main looper delivers the broadcast before the notification is read.
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(manager).getNotification(10);
		assertEquals("ltzj2015", shadowOf(notification).getContentTitle());
		assertEquals("体力已恢复！", notification.tickerText);
		assertEquals("游戏中体力已满，赶紧来守卫地球吧！", shadowOf(notification).getContentText());
		assertEquals(R.drawable.icon, notification.icon);
		// FLAG_AUTO_CANCEL makes a tap on the notification dismiss it.
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// A tap must open LogoActivity.
		assertEquals(LogoActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		app.sendBroadcast(new Intent("ACTION_TIME"));
		shadowOf(Looper.getMainLooper()).idle();
		notification = shadowOf(manager).getNotification(10);
		// The second broadcast reuses id 10, so it replaces the first notification instead of
		// adding one, and carries the new texts.
		assertEquals(1, shadowOf(manager).size());
		assertEquals("准备战斗！", notification.tickerText);
		assertEquals("来等什么，赶紧来守卫地球吧！", shadowOf(notification).getContentText());
	}
}
