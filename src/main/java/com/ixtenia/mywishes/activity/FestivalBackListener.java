/*
 * Click handler for the festival screen's back control; any click simply finishes
 * FestivalMainActivity.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

class FestivalBackListener implements View.OnClickListener {
    final FestivalMainActivity activity;

    FestivalBackListener(FestivalMainActivity festivalMainActivity) {
        activity = festivalMainActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }

}
