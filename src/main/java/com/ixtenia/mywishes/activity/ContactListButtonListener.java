/*
 * Routes clicks from the contact list screen's buttons by view id: back closes the activity, add
 * hands the shared contacts list to the confirmation dialog, and any other id does nothing.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

import com.ixtenia.mywishes.R;

class ContactListButtonListener implements View.OnClickListener {
    final ContactListViewActivity activity;

    ContactListButtonListener(ContactListViewActivity contactListViewActivity) {
        activity = contactListViewActivity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:

                activity.finish();
                break;
            case R.id.btn_add:

                activity.showConfirmDialog(ContactListViewActivity.contacts);
                break;
            default:
                break;
        }

    }
}
