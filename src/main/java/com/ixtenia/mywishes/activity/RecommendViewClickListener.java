/*
 * Click handler that passes the activity's recommendation string to MessageSender.shareMessage,
 * which opens a share chooser from that same activity.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.utils.MessageSender;

class RecommendViewClickListener implements View.OnClickListener {
    final ContactListViewActivity activity;

    RecommendViewClickListener(ContactListViewActivity contactListViewActivity) {
        activity = contactListViewActivity;
    }

    public void onClick(View v) {
        MessageSender.shareMessage(activity, activity.getString(R.string.recommendFriendMessage));
    }
}
