/*
 * Closes whichever dialog was clicked, regardless of the button index; the BaseActivity it keeps
 * is not used by the click.
 */
package com.ixtenia.mywishes.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    DismissDialogListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //对话框消失
        dialog.dismiss();

    }

}
