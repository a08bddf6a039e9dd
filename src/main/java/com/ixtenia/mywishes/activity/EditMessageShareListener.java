/*
 * Share button handler: stores the current edit box text in the activity's pendingText, then hands
 * it with the activity to MessageSender.shareMessage.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

import com.ixtenia.mywishes.utils.MessageSender;

class EditMessageShareListener implements View.OnClickListener {
    final EditMessageActivity activity;

    EditMessageShareListener(EditMessageActivity editMessageActivity) {
        activity = editMessageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingText = activity.messageEdit.getText().toString();
        MessageSender.shareMessage(activity, activity.pendingText);

    }

}
