/*
 * Screen for choosing who receives the wish text passed in through Intent.EXTRA_TEXT. onCreate
 * starts a ContactLoadTask. loadContacts reads name and number rows from a content URI, cleans
 * each number with normalizePhone, and keeps only mobile-looking numbers in the static contacts
 * list. Selection lives on each WishItem's checked flag: markSelected sets it for a typed number.
 * showConfirmDialog gathers the checked items, or falls back to the typed number, into the list
 * handed to SendMessageDialogListener. Because contacts is static, loaded entries stay in memory
 * across instances of this activity.
 */
package com.ixtenia.mywishes.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.adapter.ContactAdapter;
import com.ixtenia.mywishes.model.WishItem;
import com.ixtenia.mywishes.utils.AdHelper;
import com.ixtenia.mywishes.utils.AutoScrollTextView;

import java.util.ArrayList;

public class ContactListViewActivity extends BaseActivity {

	protected Cursor cursor = null;
	AutoCompleteTextView phoneEdit;

	/**
	 * Static and only ever appended to here. The contains check in loadContacts relies on
	 * WishItem.equals to skip entries already present from an earlier load.
	 */
	static ArrayList<WishItem> contacts = new ArrayList<WishItem>();
	protected ContactAdapter contactAdapter;
	ListView contactListView;
	String sharedText;
	/*
	 * 空列表显示
	 */
	TextView emptyView;
	/*
	 * 已选择的联系号码
	 */
	protected String[] selectedNumbers = null;
	private Cursor queryCursor;
	/**
	 * One listener instance is shared by the add and back buttons set below.
	 */
	private View.OnClickListener clickListener = new ContactListButtonListener(
			ContactListViewActivity.this);
	private AutoScrollTextView recommendView;
	private AutoScrollTextView noticeView;

	TextWatcher textWatcher = new PhoneSearchWatcher(ContactListViewActivity.this);
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.contact_view);
		
		TextView titleView = (TextView) this.findViewById(R.id.main_title_text);
		titleView.setText(getString(R.string.sendingWishes));
		contactListView = (ListView) findViewById(R.id.list);
		phoneEdit = (AutoCompleteTextView) findViewById(R.id.edit);
		emptyView = (TextView) findViewById(R.id.empty);
		Button addButton = (Button) findViewById(R.id.btn_add);
		Button backButton = (Button) findViewById(R.id.btn_back);
		emptyView.setVisibility(View.GONE);
		// This is null when the starting intent carries no EXTRA_TEXT. The value is shown as the
		// scrolling notice further down.
		sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
		// Loading is handed to ContactLoadTask, an AsyncTask started with a single empty-string
		// argument, so the list has no rows when onCreate returns.
		new ContactLoadTask(ContactListViewActivity.this).execute(new String[] { "" });

		contactListView.setOnItemClickListener(new ContactItemClickListener(
				ContactListViewActivity.this));

		addButton.setOnClickListener(clickListener);

		backButton.setOnClickListener(clickListener);

		recommendView = (AutoScrollTextView) findViewById(R.id.recommendFriend);
		// prepare receives the window manager before startScroll. The notice view below follows
		// the same order.
		recommendView.prepare(getWindowManager());
		recommendView.startScroll();
		recommendView.setOnClickListener(new RecommendViewClickListener(
				ContactListViewActivity.this));

		
		noticeView = (AutoScrollTextView) findViewById(R.id.TextViewNotice);
		noticeView.setText(sharedText);
		noticeView.prepare(getWindowManager());
		noticeView.startScroll();
		LinearLayout adlayout =(LinearLayout)findViewById(R.id.contactADLayout);
		// 广告
		AdHelper.addAdToLayout(this, adlayout);

	}

	/**
	 * 接收联系人
	 */
	void loadContacts(Uri address) {
		// The caller supplies the URI. The provider must expose "name" and "number" columns, and
		// rows come back sorted by name descending. A null cursor is tolerated and simply adds
		// nothing.
		queryCursor = getContentResolver().query(address,
				new String[] { "_id", "name", "number" },
				null, null, "name desc");
		// 判空
		if (queryCursor != null) {
			// 还需要进一步判断
			if (queryCursor.moveToFirst()) {
				do {
					// getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks
					// the column, which aborts the whole load.
					int nameFieldColumnIndex = queryCursor
							.getColumnIndexOrThrow("name");
					int numberFieldColumnIndex = queryCursor
							.getColumnIndexOrThrow("number");
					final String name = queryCursor
							.getString(nameFieldColumnIndex);
					final String number = queryCursor
							.getString(numberFieldColumnIndex);
					// Example: "+86-139-0000-0000" loses its dashes to become "+8613900000000",
					// then its "+86" to become "13900000000", which isMobileNumber then accepts.
					WishItem contact = new WishItem(name, normalizePhone(number));
					contact.setChecked(false);
					System.out.println(contact.getTitle() + "--"
							+ contact.getContent());
					// 匹配手机号片段
					if (isMobileNumber(contact.getContent())) {
						if (!contacts.contains(contact)) {
							contacts.add(contact);
						}

					}
				} while (queryCursor.moveToNext());
			}
			// 关闭游标连接
			queryCursor.close();
		}
	}

	/**
	 * Every entry whose number matches exactly is checked. The input box is cleared only when an
	 * entry changes from unchecked to checked, so typing an already selected number leaves the
	 * text in place. number must be non-null because equals is called on it.
	 */
	final void markSelected(ArrayList<WishItem> contacts, String number) {
		for (int i = 0; i < contacts.size(); i++) {
			if (number.equals(contacts.get(i).getContent())) {
				// 防止重复勾选
				if (!contacts.get(i).getChecked()) {
					contacts.get(i).setChecked(true);
					phoneEdit.setText("");
				}
			}
		}
	}

	public static boolean isMobileNumber(String str) {
		
		// This is only a length and leading-digit test. "13900000000" passes, "0101234567" fails
		// because it starts with 0, and "1390000" fails with 7 characters. str must be non-null.
		return (str.length() >= 11) && (str.startsWith("1"));
		
		
	}

	/*
	 * 号码格式化
	 */
	public static String normalizePhone(String phone) {
		// 去除横线
		String s = (phone != null) ? phone.replaceAll("-", "") : "";
		// "+86" is tested before "86", so "+8613900000000" drops three characters rather than two.
		// Any dash-free number that begins with 86 also loses those digits. A null input yields
		// "".
		if (s.startsWith("+86")) {
			s = s.substring(3);
		} else if (s.startsWith("86")) {
			s = s.substring(2);
		}
		return s;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		String msg;
		ProgressDialog progDialog = null;
		switch (id) {
		// Id 0 is the only dialog built here: an indeterminate, cancelable progress spinner. Every
		// other id yields null.
		case 0:
			progDialog = new ProgressDialog(this);
			msg = "亲，首次获取通讯录有点慢哦，下次就好了，耐心等待哦……";
			progDialog.setMessage(msg);
			progDialog.setIndeterminate(true);
			progDialog.setCancelable(true);
			return progDialog;
		default:
			return null;
		}
	}

	protected void showConfirmDialog(ArrayList<WishItem> contacts) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// 枚举选择联系人
		StringBuffer buffer = new StringBuffer();
		buffer.append("请确认要发送到的联系人名单：" + "\n");
		buffer.append("---姓 名---手机号---" + "\n");
		ArrayList<String> numbers = new ArrayList<String>();
		// The numbers list and the text shown to the user are built in one pass over the checked
		// items, so the count in the title matches the lines listed.
		for (WishItem contact : contacts) {
			if (contact.getChecked()) {
				numbers.add(contact.getContent());
				buffer.append("---" + contact.getTitle() + "---"
						+ contact.getContent() + "" + "\n");

			}
		}

		// 如果未选择，空处理
		if (numbers.size() == 0) {
			String inputNumber = phoneEdit.getText().toString().trim();
			if (inputNumber.length() != 0 && inputNumber.matches("[0-9]*")) {
				numbers.add(inputNumber);
				buffer.append("---未知---" + inputNumber + "\n");
			} else {
				Toast.makeText(ContactListViewActivity.this,
						"请选择或输入要发送的联系人号码！", Toast.LENGTH_LONG).show();
				return;
			}
		}

		builder.setMessage(buffer);
		builder.setTitle("发送名单确认：共(" + numbers.size() + ")人");
		builder.setPositiveButton(getString(R.string.sureToSent),
				new SendMessageDialogListener(ContactListViewActivity.this, numbers));
		builder.setNegativeButton(getString(R.string.backModify),
				new DismissContactDialogListener(ContactListViewActivity.this));
		Dialog dialog = builder.create();
		dialog.show();

	}

	

}
