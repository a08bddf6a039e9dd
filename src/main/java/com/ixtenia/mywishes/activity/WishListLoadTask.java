/*
 * Loads the wishes of one type for the current festival date in the background and then shows them
 * in a given list. load stores the list and the type, then starts the task. onPreExecute hides the
 * header and shows the progress bar. showWishes sets the adapter, restores any saved scroll row
 * and undoes the header and progress bar changes.
 */
package com.ixtenia.mywishes.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.mywishes.adapter.MessageListAdapter;
import com.ixtenia.mywishes.database.WishManager;

import java.util.ArrayList;

class WishListLoadTask extends AsyncTask {
    MessageListAdapter adapter = null;
    ListView listView = null;
    int type = 0;
    final FestivalMainActivity activity;

    WishListLoadTask(FestivalMainActivity festivalMainActivity) {
        activity = festivalMainActivity;
    }

    protected MessageListAdapter queryWishes(String[]... args) {
        ArrayList wishlist = WishManager.getWishesByDateAndType(FestivalMainActivity.festivalDate, String.valueOf(type));
        adapter = new MessageListAdapter(activity, wishlist);
        return adapter;
    }

    public void load(ListView listView, int type) {
        this.listView = listView;
        this.type = type;
        // An AsyncTask runs only once, so each load needs a new instance; a second execute throws
        // IllegalStateException.
        execute(new String[][]{{}});
    }

    protected void showWishes(MessageListAdapter adapter) {
        super.onPostExecute(adapter);
        listView.setAdapter(this.adapter);
        // Keys in scrollPositions are one lower than the wish type: type 2 reads key 1.
        final Integer savedPosition = activity.scrollPositions.get(type - 1);
        if (savedPosition != null) {
            listView.setSelection(savedPosition);
        }
        activity.rightHeaderView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.showCategoryCount(listView);
    }

    protected Object doInBackground(Object... strings) {
        return queryWishes((String[][]) strings);
    }

    protected void onPostExecute(Object o) {
        showWishes((MessageListAdapter) o);
    }

    protected void onPreExecute() {
        activity.rightHeaderView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

}
