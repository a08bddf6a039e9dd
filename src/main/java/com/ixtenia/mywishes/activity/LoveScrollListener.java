/*
 * Scroll listener bound to loveList. Whenever the scroll state changes, it copies loveList's first
 * visible row into FestivalMainActivity.lastPositionType2, which onPause later saves. onScroll
 * does nothing.
 */
package com.ixtenia.mywishes.activity;

import android.widget.AbsListView;

class LoveScrollListener implements AbsListView.OnScrollListener {
	final FestivalMainActivity activity;


	LoveScrollListener(FestivalMainActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		FestivalMainActivity.lastPositionType2 = activity.loveList.getFirstVisiblePosition();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
