/*
 * Keeps FestivalMainActivity.lastPositionType1 equal to the friend list's first visible row by
 * copying it on every scroll state change, so the category selection handler can restore that row
 * later.
 */
package com.ixtenia.mywishes.activity;

import android.widget.AbsListView;

class SecondListScrollListener implements AbsListView.OnScrollListener {
    final FestivalMainActivity activity;

    SecondListScrollListener(FestivalMainActivity festivalMainActivity) {
        activity = festivalMainActivity;
    }

    //	implements OnScrollListener
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

    //	implements OnScrollListener
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 记住滚动前第一行的位置
        FestivalMainActivity.lastPositionType1 = activity.friendList.getFirstVisiblePosition();
    }
}
