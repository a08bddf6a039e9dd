/*
 * Click handler on the main screen that opens the exit confirmation through
 * MainActivity.showExitDialog for any view clicked.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

class MainButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainButtonClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onClick(View v) {
        activity.showExitDialog();
    }

}
