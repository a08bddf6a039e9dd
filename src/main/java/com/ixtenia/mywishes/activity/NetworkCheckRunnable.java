/*
 * Decides whether the welcome screen may move on. Without a network connection it only shows the
 * warning toast and stays. With a connection it calls AdHelper.onAppExit, starts MainActivity and
 * finishes WelcomeActivity, so back does not return to it.
 */
package com.ixtenia.mywishes.activity;

import android.content.Intent;
import android.widget.Toast;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.utils.AdHelper;
import com.ixtenia.mywishes.utils.MessageSender;

class NetworkCheckRunnable implements Runnable {
    final WelcomeActivity activity;

    NetworkCheckRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        System.out.println("starting...");
        // Toasts are created here, so run must execute on a thread with a Looper, such as the main
        // thread through a Handler.
        boolean networkAvailable = MessageSender.isNetworkAvailable(activity);

        if (networkAvailable == false) {
            // 提示用户
            Toast.makeText(activity, activity.getString(R.string.warning), Toast.LENGTH_LONG)
                .show();
            Toast.makeText(activity, activity.getString(R.string.warning), Toast.LENGTH_LONG)
                .show();
            Toast.makeText(activity, activity.getString(R.string.warning), Toast.LENGTH_LONG)
                .show();
        } else {
            AdHelper.onAppExit(activity);
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }

    }

}
