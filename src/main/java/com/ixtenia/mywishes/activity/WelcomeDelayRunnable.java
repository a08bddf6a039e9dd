/*
 * Finishes the welcome sequence on the handler's thread. It adds an ad to the given layout,
 * prepares wish storage with WishManager, then asks WelcomeActivity to check conditions and enter.
 */
package com.ixtenia.mywishes.activity;

import android.widget.LinearLayout;

import com.ixtenia.mywishes.database.WishManager;
import com.ixtenia.mywishes.utils.AdHelper;

class WelcomeDelayRunnable implements Runnable {
    final WelcomeAnimationListener welcomeListener;
    private final LinearLayout layout;

    WelcomeDelayRunnable(WelcomeAnimationListener welcomeAnimationListener, LinearLayout layout) {
        welcomeListener = welcomeAnimationListener;
        this.layout = layout;
    }

    @Override
    public void run() {
        AdHelper.addAdToView(welcomeListener.activity, layout);
        new WishManager(welcomeListener.activity).prepareStorage();
        welcomeListener.activity.checkAndEnter();
    }

}
