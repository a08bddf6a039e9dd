/*
 * Loads contacts off the UI thread and then wires them into ContactListViewActivity. A progress
 * dialog with id 0 is shown before the work and removed after it. The background step fills the
 * shared static contacts list only when it is empty. The UI step then sorts the list and builds
 * both the list adapter and the phone field's suggestion list, or shows the empty view when there
 * are no contacts.
 */
package com.ixtenia.mywishes.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Contacts;
import android.view.View;
import android.widget.ArrayAdapter;

import com.ixtenia.mywishes.adapter.ContactAdapter;
import com.ixtenia.mywishes.model.WishItem;

import java.util.Collections;
import java.util.Iterator;

class ContactLoadTask extends AsyncTask {
    final ContactListViewActivity activity;

    ContactLoadTask(ContactListViewActivity contactListViewActivity) {
        activity = contactListViewActivity;
    }

    /**
     * Reads from the phone contacts provider and then from both SIM URIs in turn; on later runs
     * the cached list is reused and every check mark is cleared instead. The returned empty string
     * only signals completion.
     */
    public String queryContacts(String... args) {
        if (ContactListViewActivity.contacts.size() == 0) {
            activity.loadContacts(Contacts.Phones.CONTENT_URI);

            // SIM卡联系人
            activity.loadContacts(Uri.parse("content://icc/adn"));
            activity.loadContacts(Uri.parse("content://sim/adn"));
        } else {
            for (Iterator iterator = ContactListViewActivity.contacts.iterator();
                 iterator.hasNext(); ) {
                WishItem contact = (WishItem) iterator.next();
                contact.setChecked(false);
            }
        }
        return "";
    }

    public void showResults(String result) {
        if (ContactListViewActivity.contacts.size() != 0) {

            // 按名字排序
            ContactNameComparator comparator = new
                ContactNameComparator(activity);
            // Sorting before the adapter is built keeps list positions equal to indices in
            // contacts, which the item click handler relies on.
            Collections.sort(ContactListViewActivity.contacts, comparator);
            activity.contactAdapter = new ContactAdapter(activity, ContactListViewActivity.contacts);
            activity.contactListView.setAdapter(activity.contactAdapter);
            activity.contactListView.setTextFilterEnabled(true);
            int size = ContactListViewActivity.contacts.size();
            // Two entries per contact let suggestions match by name or by number: with 2 contacts,
            // Ann with content 555 gives index 0 "Ann(555)" and index 2 "555(Ann)".
            activity.selectedNumbers = new String[size * 2];
            for (int i = 0; i < size; i++) {
                activity.selectedNumbers[i] = ContactListViewActivity.contacts.get(i).getTitle()
                    + "(" + ContactListViewActivity.contacts.get(i).getContent() + ")";
                activity.selectedNumbers[size + i] = ContactListViewActivity.contacts.get(i)
                    .getContent() + "(" + ContactListViewActivity.contacts.get(i)
                    .getTitle() + ")";
            }
            ArrayAdapter aAdapter = new ArrayAdapter<String>(activity,
                                                             android.R.layout.simple_dropdown_item_1line, activity.selectedNumbers);
            activity.phoneEdit.setAdapter(aAdapter);
            //为输入框添加TextWatcher事件
            activity.phoneEdit.addTextChangedListener(activity.textWatcher);

        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        activity.removeDialog(0);
    }

    @Override
    public Object doInBackground(Object... strings) {
        return queryContacts((String[]) strings);
    }

    @Override
    public void onPostExecute(Object o) {
        showResults((String) o);
    }

    @Override
    protected void onPreExecute() {
        activity.showDialog(0);
    }

}
