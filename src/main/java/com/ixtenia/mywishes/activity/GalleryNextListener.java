/*
 * Moves the category gallery's selection one step forward without any wrap-around; the selection
 * handler reduces positions modulo the category count.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

class GalleryNextListener implements android.view.View.OnClickListener {
    final FestivalMainActivity activity;

    GalleryNextListener(FestivalMainActivity festivalMainActivity) {
        activity = festivalMainActivity;

    }

    public void onClick(View v) {
        int selectedId = activity.typeGallery.getSelectedItemPosition();
        activity.typeGallery.setSelection(selectedId + 1);

    }


}
