/*
 * Dialog click handler with an empty body; for AlertDialog buttons the dialog still closes on its
 * own.
 */
package com.ixtenia.mywishes.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    NoOpDialogListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    public void onClick(DialogInterface arg0, int arg1) {

    }

}
