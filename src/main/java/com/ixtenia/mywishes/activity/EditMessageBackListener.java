/*
 * Back button handler for the message editing screen: a click just finishes EditMessageActivity
 * and keeps none of the edited text.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

class EditMessageBackListener implements View.OnClickListener {
    final EditMessageActivity activity;

    EditMessageBackListener(EditMessageActivity editMessageActivity) {
        activity = editMessageActivity;
    }

    @Override
    public void onClick(View v) {
        // 你已点击该按钮,该返回了
        activity.finish();

    }
}
