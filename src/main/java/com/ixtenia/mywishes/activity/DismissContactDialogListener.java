/*
 * Dialog button handler for the contact list screen that only dismisses its own dialog; the stored
 * activity plays no part in the click.
 */
package com.ixtenia.mywishes.activity;

import android.content.DialogInterface;

class DismissContactDialogListener implements DialogInterface.OnClickListener {
    final ContactListViewActivity activity;

    DismissContactDialogListener(ContactListViewActivity contactListViewActivity) {
        activity = contactListViewActivity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        //对话框消失
        dialog.dismiss();

    }

}
