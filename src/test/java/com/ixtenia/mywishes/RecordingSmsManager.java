/*
 * Robolectric shadow for SmsManager that also appends each single-part sendTextMessage call to a
 * shared list as "number:text", keeping every message in order.
 */
package com.ixtenia.mywishes;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Robolectric 的短信影子只记最后一条：再按顺序记下每一条“号码:内容”。
 * 在 robolectric.properties 中全局登记，SmsManager 的单例才总是用它。
 */
@Implements(SmsManager.class)
public class RecordingSmsManager extends ShadowSmsManager {
	/**
	 * Static and thread-safe so tests can read it while a sending thread adds entries; tests must
	 * clear it between cases.
	 */
	public static final List<String> sent = new CopyOnWriteArrayList<>();

	@Implementation
	@Override
	protected void sendTextMessage(String destination, String scAddress, String text,
			PendingIntent sentIntent, PendingIntent deliveryIntent) {
		super.sendTextMessage(destination, scAddress, text, sentIntent, deliveryIntent);
		// super must run first, since it records the params that getLastSentTextMessageParams
		// reads back.
		sent.add(destination + ":" + getLastSentTextMessageParams().getText());
	}
}
