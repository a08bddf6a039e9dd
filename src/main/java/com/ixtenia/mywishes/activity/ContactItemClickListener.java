/*
 * Toggles the selection of a contact row: each tap flips the row's check box and copies the new
 * state into the shared static contacts list.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixtenia.mywishes.R;

class ContactItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ContactListViewActivity activity;

    ContactItemClickListener(ContactListViewActivity contactListViewActivity) {
        activity = contactListViewActivity;
    }

    //	implements OnItemClickListener
    @SuppressWarnings("unchecked")
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        //得到这一行的Check框
        LinearLayout layout = (LinearLayout) view;
        // Assumes the row view is a LinearLayout whose first child holds the R.id.check box; any
        // other layout would throw here.
        CheckBox checkBox = (CheckBox) layout.getChildAt(0).findViewById(R.id.check);
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            // The row position indexes ContactListViewActivity.contacts directly, so the adapter
            // must show that list in the same order.
            ContactListViewActivity.contacts.get(position).setChecked(false);
        } else {
            checkBox.setChecked(true);
            ContactListViewActivity.contacts.get(position).setChecked(true);
        }

    }

}
