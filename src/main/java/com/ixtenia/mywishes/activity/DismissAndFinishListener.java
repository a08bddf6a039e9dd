/*
 * Dialog button handler that dismisses the dialog and then finishes the activity it was built
 * with. BaseActivity uses it for the exit dialog's positive button.
 */
package com.ixtenia.mywishes.activity;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	DismissAndFinishListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
