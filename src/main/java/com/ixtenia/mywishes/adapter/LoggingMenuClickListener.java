/*
 * Acts on the choice made in MessageListAdapter's operation dialog for one message text, logging
 * the chosen index first. Indexes follow the dialog's item order: 0 sends to contacts, 1 and 3
 * open EditMessageActivity with the text as "msgstr", and 2 shares it through MessageSender.
 */
package com.ixtenia.mywishes.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.ixtenia.mywishes.activity.EditMessageActivity;
import com.ixtenia.mywishes.utils.MessageSender;

class LoggingMenuClickListener implements DialogInterface.OnClickListener {
    final MessageListAdapter adapter;
    private final String msg;

    LoggingMenuClickListener(MessageListAdapter messageListAdapter, String msg) {
        this.adapter = messageListAdapter;
        this.msg = msg;
    }

    public void onClick(DialogInterface dialog, int which) {
        Log.i("dialog", "int which  is  " + which);
        // The intent is created for every choice but started only for indexes 1 and 3.
        Intent i = new Intent();
        // Index 4, the cancel item, matches no case, so only the log line runs and the dialog
        // closes.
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
