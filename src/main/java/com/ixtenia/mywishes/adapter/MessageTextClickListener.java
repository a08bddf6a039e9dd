/*
 * When a message's text is tapped, asks the owning adapter to show its operation dialog for that
 * text. The call is dispatched dynamically, so a MessageMenuAdapter shows its own menu.
 */
package com.ixtenia.mywishes.adapter;

import android.view.View;

import com.ixtenia.mywishes.model.WishDetail;

class MessageTextClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;

    private final WishDetail msg;
    private final View view;

    MessageTextClickListener(MessageListAdapter msgAdapter, WishDetail msg,
            View view) {
        this.adapter = msgAdapter;
        this.msg = msg;
        this.view = view;
    }

    public void onClick(View v) {
        // The text is read at click time, so changes made to the WishDetail after the row was
        // built are picked up.
        String msgBody = msg.getMessage();
        adapter.showOperationMenu(msgBody, view);
    }
}
