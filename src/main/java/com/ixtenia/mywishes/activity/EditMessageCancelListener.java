/*
 * Cancel button handler for the message editing screen; it finishes the activity without reading
 * or keeping the edited text.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

class EditMessageCancelListener implements View.OnClickListener {
    final EditMessageActivity activity;

    EditMessageCancelListener(EditMessageActivity editMessageActivity) {
        activity = editMessageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
