/*
 * Holds the four views of a message row. MessageListAdapter.getView fills it through the setters,
 * then reads messageView and numberView directly to apply the size and color from preferences.
 */
package com.ixtenia.mywishes.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
    TextView messageView;
    ImageView favoriteView;
    ImageView sentView;
    TextView numberView;

    final MessageListAdapter adapter;

    MessageViewHolder(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setNumberView(TextView numberView) {
          this.numberView = numberView;
    }

    public void setFavoriteView(ImageView favoriteView) {
        this.favoriteView = favoriteView;
    }

    public void setSentView(ImageView sentView) {
        this.sentView = sentView;
    }

    public void setMessageView(TextView messageView) {
        this.messageView = messageView;
    }
}
