/*
 * Static helpers behind the app's send actions. They are a connectivity check, an Intent that
 * opens the contact picker with the text as EXTRA_TEXT, and a text/plain ACTION_SEND wrapped in a
 * titled chooser.
 */
package com.ixtenia.mywishes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.activity.ContactListViewActivity;

/**
 * 类的简单描述:祝福的发送与分享，网络检查
 */
public class MessageSender {

	/**
	 * 当前是否有可用的网络连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network yields null info, which counts as unavailable.
		return info != null && info.isConnected();
	}

	/**
	 * 打开联系人列表，把祝福以短信发送给选中的好友
	 */
	public static void sendToContacts(Activity activity, String text) {
		Intent intent = new Intent(activity, ContactListViewActivity.class);
		// The picker receives the greeting under EXTRA_TEXT, the same key shareMessage uses.
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(intent);
	}

	/**
	 * 通过其他应用分享祝福
	 */
	public static void shareMessage(Activity activity, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// createChooser makes the system list the matching apps every time, under the sharedFriend
		// title.
		activity.startActivity(Intent.createChooser(intent,
				activity.getString(R.string.sharedFriend)));
	}
}
