/*
 * Broadcast receiver whose onReceive reads the intent's action without using it.
 */
package com.bribeza.go.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadsetButtonReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getAction();
	}

}
