/*
 * Shows the content that matches the category picked in the festival gallery. Gallery positions
 * repeat, so they are reduced modulo the number of categories into the static currentType.
 * Categories 0, 1, 2 and 4 record a scroll position in the activity's scrollPositions map before
 * showing their list, while 3 and 5 show a fixed view.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;
import android.widget.AdapterView;

class FestivalSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    final FestivalMainActivity activity;

    FestivalSelectionListener(FestivalMainActivity festivalMainActivity) {
        activity = festivalMainActivity;

    }

    //	implements OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Example with 6 icons: gallery position 13 gives type 1.
        FestivalMainActivity.currentType = position % activity.typeIcons.length;
        switch (FestivalMainActivity.currentType) {
            case 0: {
                // The loaded flag marks the first selection after the list was loaded. That time
                // the saved static position is kept and the flag is cleared; later selections
                // overwrite it with the list's current first visible row.
                if (activity.loadedNewYear == true) {
                    activity.loadedNewYear = false;
                } else {
                    FestivalMainActivity.lastPositionType0 = activity.newYearList.getFirstVisiblePosition();
                }
                // Stored under the category index; WishListLoadTask reads scrollPositions at type
                // - 1, so this key matches when restoreScroll is given currentType + 1.
                activity.scrollPositions.put(FestivalMainActivity.currentType,
                                             FestivalMainActivity.lastPositionType0);
                activity.restoreScroll(activity.newYearList, FestivalMainActivity.currentType + 1);
                break;
            }
            case 1: {
                if (activity.loadedFriend == true) {
                    activity.loadedFriend = false;
                } else {
                    FestivalMainActivity.lastPositionType1 = activity.friendList.getFirstVisiblePosition();
                }
                activity.scrollPositions.put(FestivalMainActivity.currentType,
                                             FestivalMainActivity.lastPositionType1);
                activity.restoreScroll(activity.friendList, FestivalMainActivity.currentType + 1);
                break;
            }
            case 2: {
                if (activity.loadedLove == true) {
                    activity.loadedLove = false;
                } else {
                    FestivalMainActivity.lastPositionType2 = activity.loveList.getFirstVisiblePosition();
                }
                activity.scrollPositions.put(FestivalMainActivity.currentType,
                                             FestivalMainActivity.lastPositionType2);
                activity.restoreScroll(activity.loveList, FestivalMainActivity.currentType + 1);
                break;
            }

            // The usage category has no list, so nothing is stored in scrollPositions for it.
            case 3: {
                // 使用方法
                activity.showOnlyChild(activity.methodView);
                break;
            }
            case 4: {
                if (activity.loadedFavorite == true) {
                    activity.loadedFavorite = false;
                } else {
                    FestivalMainActivity.lastPositionFavorite = activity.favoritesList.getFirstVisiblePosition();
                }
                activity.scrollPositions.put(FestivalMainActivity.currentType,
                                             FestivalMainActivity.lastPositionFavorite);
                activity.showFavorites(FestivalMainActivity.currentType);
                // The count is read after showFavorites runs; zero items switches to the no
                // favorites view instead of showing the count.
                if (activity.favoritesAdapter.getCount() > 0) {
                    // 显示该分类下祝福的数量
                    activity.showCategoryCount(activity.favoritesList);
                } else {
                    // 分类下没有收藏
                    activity.showOnlyChild(activity.noFavoriteView);
                }
                break;
            }
            case 5: {
                //关于
                activity.showOnlyChild(activity.aboutView);
                break;
            }
            // Any remainder above 5 also shows the about view.
            default: {
                activity.showOnlyChild(activity.aboutView);
            }
        }
    }

    //	implements OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
