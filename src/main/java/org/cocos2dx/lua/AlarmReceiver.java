/*
 * Turns alarm broadcasts into a status-bar notification that opens LogoActivity when tapped. The
 * intent action picks the ticker and body text: stamina restored, or a call to battle. Any other
 * action still posts the notification, with empty text.
 */
package org.cocos2dx.lua;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import mobi.zendanix.ltzj2015.R;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String ticker = "";
		String content = "";
		
		if("ACTION_LIFE".equals(intent.getAction())) {
			ticker = "体力已恢复！";
			content = "游戏中体力已满，赶紧来守卫地球吧！";
		} else if("ACTION_TIME".equals(intent.getAction())) {
			ticker = "准备战斗！";
			content = "来等什么，赶紧来守卫地球吧！";
		}
		NotificationManager mNotificationManager = (NotificationManager) context
		        .getSystemService(Context.NOTIFICATION_SERVICE);
		
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
																			context)
		        .setSmallIcon(R.drawable.icon)
		        .setContentTitle(context.getString(R.string.app_name))
		        .setTicker(ticker)
		        .setContentText(content);
		
		// Tapping the notification dismisses it.
		mBuilder.setAutoCancel(true);

		Intent resultIntent = new Intent(context, LogoActivity.class);		
		// Building a back stack from any parent declared for LogoActivity makes Back from it
		// return through that parent rather than leaving the app.
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addParentStack(LogoActivity.class);
		stackBuilder.addNextIntent(resultIntent);
		PendingIntent
		        resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);

		// The fixed id 10 makes each new alarm replace the visible notification instead of adding
		// another.
		mNotificationManager.notify(10, mBuilder.build());
	}
}
