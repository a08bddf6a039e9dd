/*
 * Moves the category gallery's selection one step back.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

class GalleryPrevListener implements View.OnClickListener {
    final FestivalMainActivity activity;

    GalleryPrevListener(FestivalMainActivity festivalMainActivity) {
        activity = festivalMainActivity;
    }

    public void onClick(View v) {
        int selectedId = activity.typeGallery.getSelectedItemPosition();

        // Position 0 has no earlier item, so the selection jumps to typeIcons.length - 1: with 6
        // icons, 0 becomes 5, the last category.
        if (selectedId == 0) {
            activity.typeGallery.setSelection(activity.typeIcons.length - 1);
        } else {
            activity.typeGallery.setSelection(selectedId - 1);
        }
    }

}
