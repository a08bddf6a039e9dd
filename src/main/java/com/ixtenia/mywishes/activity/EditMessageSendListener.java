/*
 * Send button handler: copies the edit box text into the activity's pendingText, then passes that
 * text with the activity to MessageSender.sendToContacts.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

import com.ixtenia.mywishes.utils.MessageSender;

class EditMessageSendListener implements View.OnClickListener {
    final EditMessageActivity activity;

    EditMessageSendListener(EditMessageActivity editMessageActivity) {
        activity = editMessageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingText = activity.messageEdit.getText().toString();
        MessageSender.sendToContacts(activity, activity.pendingText);
    }

}
