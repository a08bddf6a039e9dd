/*
 * Dialog click handler that shares the recommendFriendMessage string through
 * MessageSender.shareMessage; the text is read from the BaseActivity, while the host activity is
 * passed as the context.
 */
package com.ixtenia.mywishes.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.utils.MessageSender;

class RecommendFriendListener implements DialogInterface.OnClickListener {
    private final Activity host;
    final BaseActivity activity;

    RecommendFriendListener(BaseActivity baseActivity, Activity host) {
        activity = baseActivity;
        this.host = host;
    }

    public void onClick(DialogInterface arg0, int arg1) {
        MessageSender.shareMessage(host, activity.getString(R.string.recommendFriendMessage));
    }
}
