/*
 * Shows the logo layout and creates the SDK singleton with this activity as its first context.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import mobi.zendanix.ltzj2015.R;
import mobi.zendanix.sdk.ZendaNixSDK;

public class LogoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logo);
		ZendaNixSDK.getInstance(this);
	}
}
