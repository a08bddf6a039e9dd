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
    int position = 0;
    final FestivalMainActivity activity;

    WishListLoadTask(FestivalMainActivity festivalMainActivity) {
        activity = festivalMainActivity;
    }

    protected MessageListAdapter queryWishes(String[]... args) {
        ArrayList wishlist = new ArrayList();
        wishlist = WishManager.getWishesByDateAndType(FestivalMainActivity.festivalDate, String.valueOf(position));
        adapter = new MessageListAdapter(activity, wishlist);
        return adapter;
    }

    public void load(ListView listView, int position) {
        this.listView = listView;
        this.position = position;
        execute(new String[][]{{}});
    }

    protected void showWishes(MessageListAdapter adapter) {
        super.onPostExecute(adapter);
        listView.setAdapter(this.adapter);
        final Integer savedPosition = (Integer) activity.scrollPositions.get(position - 1);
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
