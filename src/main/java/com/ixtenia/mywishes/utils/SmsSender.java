/*
 * Runnable that sends one text by SMS to each number in list order, on whichever thread runs it;
 * texts over 70 characters go out as multipart messages split by SmsManager.
 */
package com.ixtenia.mywishes.utils;

import android.content.Context;
import android.telephony.SmsManager;

import java.util.ArrayList;

/**
 * 类的简单描述:在后台线程中把祝福以短信发送给每个号码
 */
public class SmsSender implements Runnable {

	/*
	 * 一条短信最多容纳的汉字数
	 */
	private static final int SMS_LENGTH = 70;

	private final ArrayList<String> numbers;
	private final String text;

	@SuppressWarnings("unchecked")
	public SmsSender(Context context, ArrayList numbers, String text) {
		this.numbers = numbers;
		this.text = text;
	}

	public void run() {
		SmsManager smsManager = SmsManager.getDefault();
		for (String number : numbers) {
			if (text.length() > SMS_LENGTH) {
				// 超过一条短信的长度时拆分成多条
				smsManager.sendMultipartTextMessage(number, null,
						smsManager.divideMessage(text), null, null);
			} else {
				smsManager.sendTextMessage(number, null, text, null, null);
			}
		}
	}
}
