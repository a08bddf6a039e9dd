/*
 * Runs the same dispatch for MessageMenuAdapter's dialog, without logging: 0 sends, 1 and 3 edit,
 * 2 shares, and 4 (cancel) does nothing. The cases must stay in the same order as the item array
 * that dialog shows.
 */
package com.ixtenia.mywishes.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtenia.mywishes.activity.EditMessageActivity;
import com.ixtenia.mywishes.utils.MessageSender;

class MenuClickListener implements DialogInterface.OnClickListener {
    final MessageMenuAdapter adapter;

    private final String msg;

    MenuClickListener(MessageMenuAdapter messageMenuAdapter, String msg) {
        this.adapter = messageMenuAdapter;
        this.msg = msg;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent();
        switch (which) {
        case 0: {
            MessageSender.sendToContacts(adapter.activity, msg);
            break;
        }
        case 1: {
            i.setClass(adapter.activity, EditMessageActivity.class);
            i.putExtra("msgstr", msg);
            adapter.activity.startActivity(i);
            break;
        }
        case 2: {
            MessageSender.shareMessage(adapter.activity, msg);
            break;
        }
        case 3: {
            i.setClass(adapter.activity, EditMessageActivity.class);
            i.putExtra("msgstr", msg);
            adapter.activity.startActivity(i);
            break;
        }
        }

    }

}
