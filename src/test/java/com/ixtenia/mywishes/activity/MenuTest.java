/*
 * UI tests for menu and dialog actions: the settings text size applied to greeting rows, the leave
 * confirmation on the festival list, and the about and recommend entries. click presses a dialog
 * button and then drains the main looper. sharedText unwraps the chooser Intent that
 * MessageSender.shareMessage starts.
 */
package com.ixtenia.mywishes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.mywishes.AppLauncher;
import com.ixtenia.mywishes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String sharedText(Activity activity) {
		// getNextStartedActivity removes the Intent it returns, so each share can be read only
		// once.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real ACTION_SEND in EXTRA_INTENT, and the greeting is that inner
		// Intent's EXTRA_TEXT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	@SuppressWarnings("deprecation")
	public void sizeChosenInSettingsIsTheSizeOfGreetings() throws Exception {
		FestivalMainActivity festival = AppLauncher.openFestival(0);

		shadowOf(festival).clickMenuItem(R.id.setting);
		SettingActivity settings = AppLauncher.start(shadowOf(festival).getNextStartedActivity());
		((ListPreference) settings.findPreference("textSizeForMessage")).setValue("28");

		// The row is inflated after the preference changes, so its size shows whether rows pick up
		// the setting; 28 sp is converted to pixels with the test display metrics.
		ListView list = festival.friendList;
		TextView message = list.getAdapter().getView(0, null, list).findViewById(R.id.messageTextView);
		float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
				festival.getResources().getDisplayMetrics());
		assertEquals(expected, message.getTextSize(), 0.01f);
	}

	@Test
	public void leavingTheFestivalListAsksFirst() throws Exception {
		Activity main = AppLauncher.launchApp();

		main.findViewById(R.id.tv_header_right).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.FriendlyReminderMessage), shadowOf(dialog).getMessage());
		// The neutral button closes the dialog without leaving; the back key then opens a dialog
		// whose positive button finishes the activity.
		click(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void aboutShowsReadmeWithLinksAndRecommendShares() throws Exception {
		Activity main = AppLauncher.launchApp();
		String recommendation = main.getString(R.string.recommendFriendMessage);

		shadowOf(main).clickMenuItem(R.id.recommend);
		assertEquals(recommendation, sharedText(main));

		shadowOf(main).clickMenuItem(R.id.about);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Spanned readme = (Spanned) shadowOf(dialog).getMessage();
		assertTrue(readme.toString().startsWith("我的祝福"));
		// Linkify must find exactly one web address or email in the readme text; a second one in
		// the asset would break this count.
		assertEquals(1, readme.getSpans(0, readme.length(), URLSpan.class).length);
		// The about dialog's positive button starts the same recommendation share as the menu
		// entry.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(recommendation, sharedText(main));
	}
}
