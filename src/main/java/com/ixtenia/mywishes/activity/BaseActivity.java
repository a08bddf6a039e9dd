/*
 * Shared base for the app's screens. It inflates the options menu from R.menu.main, routes the
 * setting, recommend and about items, and reports pause and resume to StatUtils. The Back key
 * becomes an exit confirmation only when the running screen is a MainActivity, while the Menu key
 * opens the options menu on every subclass that keeps this handler. The exit and about dialogs get
 * an extra "apps" button only when AdHelper.shouldHideAds returns true, so that check decides how
 * many buttons each dialog shows.
 */
package com.ixtenia.mywishes.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.utils.AdHelper;
import com.ixtenia.mywishes.utils.AssetDbUtils;
import com.ixtenia.mywishes.utils.MessageSender;
import com.ixtenia.mywishes.utils.StatUtils;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/*
	 * (non-Javadoc) 注册“设置” 菜单
	 * 
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// 使用XML实现定义菜单
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.main, menu);
		return true;
	}

	/*
	 * (non-Javadoc) 屏蔽退出按钮，使用菜单处理
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// getRepeatCount() == 0 makes a held Back key open the dialog once, not once per repeat
		// event. On any other screen Back falls through to super, which finishes that activity in
		// the usual way.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
				&& (this instanceof MainActivity)) {
			showExitDialog();

		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			openOptionsMenu();
		} else {
			return super.onKeyDown(keyCode, event);
		}

		// Returning true marks the key as consumed, so the framework does not also run its default
		// Back or Menu handling.
		return true;
	}

	protected void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
		builder.setMessage(getString(R.string.FriendlyReminderMessage));
		builder.setTitle(getString(R.string.FriendlyReminderTitle));
		builder.setIcon(R.drawable.icon);
		// The positive button dismisses the dialog and finishes this activity. This dialog is only
		// reached through Back on MainActivity.
		builder.setPositiveButton(getString(R.string.ok),
				new DismissAndFinishListener(BaseActivity.this));
		builder.setNeutralButton(getString(R.string.cancel),
				new DismissDialogListener(BaseActivity.this));
		// When this branch runs, the message set above is replaced by one with the showMoreApps
		// text appended, and a third button is added.
		if (AdHelper.shouldHideAds(BaseActivity.this)) {
			builder.setMessage(getString(R.string.FriendlyReminderMessage)
					+ getString(R.string.showMoreApps));
			builder.setNegativeButton(getString(R.string.apps),
					new ExitDialogAppsListener(BaseActivity.this));
		}
		Dialog dialog = builder.create();
		dialog.show();

	}

	/*
	 * (non-Javadoc) 菜单项点击事件处理
	 * 
	 * @see android.app.Activity#onMenuItemSelected(int,
	 * android.view.MenuItem)s
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		boolean result = true;

		// Ids not handled here go to super, and its return value is passed back. This keeps menu
		// handling from the base class working.
		switch (item.getItemId()) {
		// 启动设置界面
		case R.id.setting:
			Intent settingIntent = new Intent(BaseActivity.this,
					SettingActivity.class);
			startActivity(settingIntent);
			break;
		case R.id.recommend:

			MessageSender.shareMessage(BaseActivity.this,
					getString(R.string.recommendFriendMessage));
			break;
		case R.id.about:
			showAboutDialog(BaseActivity.this);
			break;

		default:
			result = super.onMenuItemSelected(featureId, item);
			break;

		}

		return result;

	}

	private void showAboutDialog(final Activity act) {

		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.aboutDialogTitle);
		// The readme raw resource is turned into styled text by AssetDbUtils before it becomes the
		// dialog message.
		builder.setMessage(AssetDbUtils.buildHighlightedText(
				BaseActivity.this,
				getResources().openRawResource(R.raw.readme)));
		builder.setNeutralButton(R.string.close,
				new NoOpDialogListener(BaseActivity.this));
		builder.setPositiveButton(R.string.recommend,
				new RecommendFriendListener(BaseActivity.this, act));
		if (AdHelper.shouldHideAds(BaseActivity.this)) {
			builder.setNegativeButton(getString(R.string.apps),
					new AboutDialogAppsListener(BaseActivity.this));
		}
		Dialog dialog = builder.create();
		dialog.show();

		// The message view can only be looked up after show() has built the dialog, so this step
		// must follow show(). Without the movement method, links in the readme text would display
		// but not respond to taps.
		TextView messageView = (TextView) dialog
				.findViewById(android.R.id.message);
		// 转化字符串中的链接信息为可点击 链接
		messageView.setMovementMethod(LinkMovementMethod.getInstance());

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Subclasses inherit this pairing of StatUtils.onPause and onResume, so each screen
		// reports its visible period without overriding these hooks.
		StatUtils.onPause(BaseActivity.this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatUtils.onResume(BaseActivity.this);
	}

	@Override
	protected void onStart() {

		super.onStart();

	}

	@Override
	protected void onStop() {

		super.onStop();
	}

}
