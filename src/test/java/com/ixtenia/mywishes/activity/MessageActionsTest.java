/*
 * Tests the two paths that bring a greeting to the contact picker: tapping a greeting row and
 * choosing the first dialog item, and the edit screen's confirm button. The editor test also
 * covers adding and removing the signature with its checkbox. It also covers saving an edited
 * signature that a newly started editor shows.
 */
package com.ixtenia.mywishes.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.mywishes.AppLauncher;
import com.ixtenia.mywishes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageActionsTest {

	@Test
	public void menuSendToFriendBringsGreetingToContactPicker() throws Exception {
		FestivalMainActivity festival = AppLauncher.openFestival(0);
		ListView list = festival.friendList;
		View row = list.getAdapter().getView(0, null, list);
		String greeting = FestivalWishesTest.text(row, R.id.messageTextView);

		row.findViewById(R.id.messageTextView).performClick();
		// Tapping the message text opens an item dialog, and item 0 starts ContactListViewActivity
		// with the greeting.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

		Intent intent = shadowOf(festival).getNextStartedActivity();
		assertEquals(ContactListViewActivity.class.getName(), intent.getComponent().getClassName());
		ContactListViewActivity picker = AppLauncher.start(intent);
		// sharedText holds the text the picker received with its Intent.
		assertEquals(greeting, picker.sharedText);
	}

	@Test
	public void editorAddsRemovesAndSavesTheSignatureAndSendsTheText() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMessageActivity.class);
		// The editor takes its starting text from the msgstr extra, not EXTRA_TEXT.
		intent.putExtra("msgstr", "新年快乐！");
		EditMessageActivity editor = AppLauncher.start(intent);
		CheckBox sign = editor.findViewById(R.id.isSignCheckBox);
		String signature = editor.getString(R.string.mysignature);

		sign.setChecked(true);
		// Checking the box appends the signature resource directly after the text, and unchecking
		// removes it again.
		assertEquals("新年快乐！" + signature, editor.messageEdit.getText().toString());
		sign.setChecked(false);
		assertEquals("新年快乐！", editor.messageEdit.getText().toString());

		// 第一次点签名按钮进入编辑，第二次保存
		editor.signatureButton.performClick();
		editor.signatureEdit.setText("——小明");
		editor.signatureButton.performClick();
		// A second editor built from the same Intent shows the saved signature, so it is stored
		// beyond the first activity instance.
		assertEquals("——小明", AppLauncher.<EditMessageActivity>start(intent).signatureEdit.getText().toString());

		editor.findViewById(R.id.EditOk).performClick();
		Intent picker = shadowOf(editor).getNextStartedActivity();
		assertEquals(ContactListViewActivity.class.getName(), picker.getComponent().getClassName());
		// The box is unchecked at this point, and the picker gets the bare greeting.
		assertEquals("新年快乐！", picker.getStringExtra(Intent.EXTRA_TEXT));
	}
}
