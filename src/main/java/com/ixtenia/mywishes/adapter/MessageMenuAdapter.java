/*
 * Behaves like MessageListAdapter, except that tapping a message opens the operation dialog with
 * MenuClickListener, which handles the same choices without logging.
 */
package com.ixtenia.mywishes.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.model.WishDetail;

import java.util.ArrayList;

public class MessageMenuAdapter extends MessageListAdapter {
    public MessageMenuAdapter(Activity activity, ArrayList<WishDetail> array) {
        super(activity, array);
    }

    @Override
    void showOperationMenu(String msg, View v) {
        // The items must stay in the same order as MenuClickListener's cases.
        new AlertDialog.Builder(activity)
                .setIcon(R.drawable.icon)
                .setTitle("请选择操作：")
                .setItems(
                        new String[] {
                                activity.getString(R.string.sendtoFriend),
                                activity.getString(R.string.editAndSend),
                                activity.getString(R.string.sharedFriend),
                                activity.getString(R.string.editAndShared),
                                activity.getString(R.string.cancel) },
                        new MenuClickListener(this, msg)).show();

    }
}
