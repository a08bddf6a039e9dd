/*
 * Dialog click handler that, whichever button or index it gets, calls AdHelper.initAds with the
 * activity it was built with.
 */
package com.ixtenia.mywishes.activity;

import android.content.DialogInterface;

import com.ixtenia.mywishes.utils.AdHelper;

class AboutDialogAppsListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    AboutDialogAppsListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    public void onClick(DialogInterface arg0, int arg1) {
        AdHelper.initAds(activity);
    }

}
