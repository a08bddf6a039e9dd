/*
 * Confirm button handler that sends the activity's shared text as SMS to the contacts list given
 * at construction.
 */
package com.ixtenia.mywishes.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ixtenia.mywishes.utils.SmsSender;

import java.util.ArrayList;

class SendMessageDialogListener implements DialogInterface.OnClickListener {
    private final ArrayList list;
    final ContactListViewActivity activity;

    SendMessageDialogListener(ContactListViewActivity contactListViewActivity, ArrayList list) {
        activity = contactListViewActivity;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only texts under 140 characters are sent: 139 passes, while 140 shows the limit toast
        // and leaves the screen open. Sending runs on a new thread through SmsSender, and the
        // activity finishes at once.
        if (activity.sharedText.length() < 140) {
            Thread sendSms = new Thread(new SmsSender(activity, list, activity.sharedText));
            sendSms.start();
            Toast.makeText(activity, "信息已发送",
                           Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "超过字数限制，140个字",
                           Toast.LENGTH_SHORT).show();
        }

    }

}
