/*
 * Shows WishDetail messages as numbered rows with the text, a favorite star and a send icon, and
 * wires a click listener to each. Tapping the text opens an operation dialog through
 * showOperationMenu, which MessageMenuAdapter overrides to use its own listener. The star is
 * handled by FavoriteClickListener and the send icon by EditMessageClickListener. Text size and
 * color come from the app's default shared preferences and are read again for every row.
 */
package com.ixtenia.mywishes.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.model.WishDetail;

import java.util.ArrayList;

/**
 * 显示信息内容词条的列表adapter
 */
public class MessageListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    ArrayList<WishDetail> messages;
    /**
     * The listeners in this package use this field directly to start activities, show toasts and
     * send messages.
     */
    Activity activity;
    /**
     * Replaced on every getView call, so it refers to the holder of the row built last.
     */
    MessageViewHolder viewHolder;

    public MessageListAdapter(Activity ctx, ArrayList<WishDetail> array) {
        inflater = LayoutInflater.from(ctx);
        this.messages = array;
        activity = ctx;
    }

    void setFavoriteIcon(ImageView imgview, boolean favorite) {
        if (favorite)
            imgview.setBackgroundResource(R.drawable.btn_star_big_on_selected);
        else
            imgview.setBackgroundResource(R.drawable.btn_star_big_off);
    }

    /**
     * The item order here fixes the indexes LoggingMenuClickListener switches on, so adding or
     * reordering items needs matching changes there.
     */
    void showOperationMenu(String msg, View v) {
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
                        new LoggingMenuClickListener(this, msg)).show();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the WishDetail.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder = new MessageViewHolder(this);
        View v = this.inflater.inflate(R.layout.listview, null);
        TextView msgView = (TextView) v.findViewById(R.id.messageTextView);
        ImageView favoriteView = (ImageView) v.findViewById(R.id.favoriteCheck);
        ImageView sentView = (ImageView) v.findViewById(R.id.sentSMS);
        TextView numberView = (TextView) v.findViewById(R.id.number);
        viewHolder.setNumberView(numberView);
        viewHolder.setMessageView(msgView);
        viewHolder.setFavoriteView(favoriteView);
        viewHolder.setSentView(sentView);

        final WishDetail msg = messages.get(position);
        // Row numbers are 1-based, so position 0 shows "1".
        numberView.setText(String.valueOf(position + 1));
        msgView.setOnClickListener(new MessageTextClickListener(this, msg, v));
        favoriteView.setOnClickListener(new FavoriteClickListener(this, msg,
                favoriteView));
        msgView.setText(msg.getMessage());
        Typeface typeFace = Typeface.create("华文楷体", Typeface.BOLD);
        msgView.setTypeface(typeFace);
        // packageName + "_preferences" is the file the default shared preferences use, so values
        // set on a preference screen are read here.
        SharedPreferences prefs = activity.getSharedPreferences(activity
                .getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // Size is stored as a string and parsed. A missing key gives 20, and non-numeric text
        // would throw NumberFormatException.
        int textSize = Integer.valueOf(prefs.getString("textSizeForMessage",
                "20"));
        // The color is stored as an int, and this constant is used when it is absent.
        int textColor = prefs.getInt("textColorForMessage", 0xfffcfcfc);
        viewHolder.messageView.setTextSize(textSize);
        viewHolder.messageView.setTextColor(textColor);
        viewHolder.numberView.setTextSize(textSize);
        viewHolder.numberView.setTextColor(textColor);

        // Only a flag equal to 1 shows the lit star, matching FavoriteClickListener's toggle.
        if (msg.getFavorite() == 1) {
            setFavoriteIcon(favoriteView, true);
        } else {
            setFavoriteIcon(favoriteView, false);
        }
        // edit and send content
        sentView.setOnClickListener(new EditMessageClickListener(this, msg));
        return v;
    }
}
