/*
 * Opens EditMessageActivity for one message when its row's send icon is tapped, passing the
 * message text under the "msgstr" extra. The adapter's activity serves both as the intent's source
 * and as the caller that starts it.
 */
package com.ixtenia.mywishes.adapter;

import android.content.Intent;
import android.view.View;

import com.ixtenia.mywishes.activity.EditMessageActivity;
import com.ixtenia.mywishes.model.WishDetail;

class EditMessageClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;

    private final WishDetail msg;

    EditMessageClickListener(MessageListAdapter msgAdapter, WishDetail msg) {
        this.adapter = msgAdapter;
        this.msg = msg;
    }

    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(adapter.activity, EditMessageActivity.class);
        i.putExtra("msgstr", msg.getMessage());
        adapter.activity.startActivity(i);
    }
}
