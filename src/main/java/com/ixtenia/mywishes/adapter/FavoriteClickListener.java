/*
 * Toggles the favorite flag of one message when its star is tapped. It keeps the in-memory
 * WishDetail, the stored record and the star icon in step, then shows a toast.
 */
package com.ixtenia.mywishes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixtenia.mywishes.database.WishManager;
import com.ixtenia.mywishes.model.WishDetail;

class FavoriteClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;

    private final WishDetail msg;
    private final ImageView favoriteView;

    FavoriteClickListener(MessageListAdapter msgAdapter, WishDetail msg,
            ImageView favoriteView) {
        this.adapter = msgAdapter;
        this.msg = msg;
        this.favoriteView = favoriteView;
    }

    public void onClick(View v) {
        String id = msg.getId();
        // Only a flag of exactly 1 counts as favorite, so any other value is switched to 1. The
        // database receives the flag as the string "0" or "1".
        if (msg.getFavorite() == 1) {
            msg.setFavorite(0);
            WishManager.setFavorite(id, "0");
            adapter.setFavoriteIcon(favoriteView, false);
            Toast.makeText(adapter.activity, "去除收藏成功!", Toast.LENGTH_LONG).show();

        } else {
            msg.setFavorite(1);
            WishManager.setFavorite(id, "1");
            adapter.setFavoriteIcon(favoriteView, true);
            Toast.makeText(adapter.activity, "成功添加收藏!", Toast.LENGTH_LONG).show();
        }
    }
}
