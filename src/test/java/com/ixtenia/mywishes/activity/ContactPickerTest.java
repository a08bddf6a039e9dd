/*
 * Tests for ContactListViewActivity's contact picking and SMS sending, run against a fake provider
 * registered under the contacts, icc and sim authorities. Each test opens the picker with a
 * greeting in EXTRA_TEXT. It then picks recipients by tapping rows or typing into phoneEdit, and
 * confirms through the Add button and the dialog's positive button. Sent messages are read from
 * RecordingSmsManager; setUp clears that list and the activity's static contacts list so cases do
 * not see each other's data.
 */
package com.ixtenia.mywishes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;

import com.ixtenia.mywishes.AppLauncher;
import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.RecordingSmsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {

	/** 手机通讯录 (contacts) 与 SIM 卡 (icc、sim) 的联系人 */
	public static class PhoneContacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor's columns are the caller's projection, so each three-value row only fits
			// a three-column projection.
			MatrixCursor cursor = new MatrixCursor(projection);
			switch (uri.getAuthority()) {
			case "contacts":
				cursor.addRow(new Object[] { 1, "张三", "138-0013-8000" });
				cursor.addRow(new Object[] { 2, "王五", "010-12345678" });
				cursor.addRow(new Object[] { 3, "李四", "+8613900139000" });
				break;
			case "icc":
				cursor.addRow(new Object[] { 1, "张三", "13800138000" });
				break;
			default:
				cursor.addRow(new Object[] { 1, "赵六", "8615000150000" });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() {
		// contacts is static on the activity and would otherwise keep the previous test's entries.
		ContactListViewActivity.contacts.clear();
		RecordingSmsManager.sent.clear();
		for (String authority : new String[] { "contacts", "icc", "sim" }) {
			// One provider instance per authority; query tells them apart by the URI's authority.
			Robolectric.buildContentProvider(PhoneContacts.class).create(authority);
		}
		// AsyncTask work then runs inline on the test thread, and AppLauncher.start idles the
		// looper, so the contact list is loaded before openPicker returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static ContactListViewActivity openPicker(String greeting) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactListViewActivity.class);
		intent.putExtra(Intent.EXTRA_TEXT, greeting);
		return AppLauncher.start(intent);
	}

	/**
	 * Add opens an alert dialog; MenuTest.click presses its positive button and drains the main
	 * looper so posted work runs.
	 */
	static void confirm(ContactListViewActivity picker) {
		picker.findViewById(R.id.btn_add).performClick();
		MenuTest.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void twoChosenContactsEachGetTheGreetingBySms() throws Exception {
		ContactListViewActivity picker = openPicker("新年快乐！");
		ListView list = picker.contactListView;
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(FestivalWishesTest.text(list.getAdapter().getView(i, null, list), R.id.mname));
		}
		// Five provider rows give three entries: the landline row is dropped and the name found on
		// both contacts and icc appears once.
		assertEquals(Arrays.asList("李四", "张三", "赵六"), names);

		// 点击一行勾选李四，输入赵六的号码勾选赵六
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// Typing "name(number)" checks the matching entry right away, before any confirm, as the
		// index 2 assertion shows.
		picker.phoneEdit.setText("赵六(15000150000)");
		assertTrue(ContactListViewActivity.contacts.get(2).getChecked());
		confirm(picker);

		// Sending can finish after confirm returns, so the test polls up to five seconds for two
		// recorded messages instead of asserting at once.
		long deadline = System.currentTimeMillis() + 5000;
		while (RecordingSmsManager.sent.size() < 2 && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		// Numbers arrive normalised, with +8613900139000 sent to 13900139000; the tapped row comes
		// before the typed number.
		assertEquals(Arrays.asList("13900139000:新年快乐！", "15000150000:新年快乐！"),
				RecordingSmsManager.sent);
		// After a successful send the picker finishes itself.
		assertTrue(picker.isFinishing());
	}

	@Test
	public void withNobodyChosenOnlyAToastShows() throws Exception {
		ContactListViewActivity picker = openPicker("新年快乐！");

		// Add with nothing checked and phoneEdit left empty.
		picker.findViewById(R.id.btn_add).performClick();

		assertEquals("请选择或输入要发送的联系人号码！", ShadowToast.getTextOfLatestToast());
		// 最近的对话框仍是读取通讯录的进度框，没有弹出确认名单
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
	}

	@Test
	public void greetingOf140CharactersIsNotSent() throws Exception {
		// A 140-character greeting is rejected at confirm with the over-limit toast: nothing is
		// recorded and the picker stays open.
		char[] chars = new char[140];
		Arrays.fill(chars, '福');
		ContactListViewActivity picker = openPicker(new String(chars));

		picker.phoneEdit.setText("13800138000");
		confirm(picker);

		assertEquals("超过字数限制，140个字", ShadowToast.getTextOfLatestToast());
		assertTrue(RecordingSmsManager.sent.isEmpty());
		assertFalse(picker.isFinishing());
	}

	@Test
	public void phoneNumbersAreNormalizedAndMobileOnesRecognized() {
		// normalizePhone drops separators and a leading +86 or 86, and null gives an empty string.
		// isMobileNumber accepts this eleven-digit number starting with 13, but rejects an
		// eleven-digit landline starting with 0 and a ten-digit number.
		assertEquals("13800138000", ContactListViewActivity.normalizePhone("+86138-0013-8000"));
		assertEquals("13800138000", ContactListViewActivity.normalizePhone("8613800138000"));
		assertEquals("", ContactListViewActivity.normalizePhone(null));
		assertTrue(ContactListViewActivity.isMobileNumber("13800138000"));
		assertFalse(ContactListViewActivity.isMobileNumber("01012345678"));
		assertFalse(ContactListViewActivity.isMobileNumber("1380013800"));
	}
}
