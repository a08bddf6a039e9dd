/*
 * When the welcome animation ends, posts a WelcomeDelayRunnable to the activity's handler with a 1
 * ms delay, so ad setup, storage preparation and the entry check run after the end callback
 * returns.
 */
package com.ixtenia.mywishes.activity;

import android.view.animation.Animation;
import android.widget.LinearLayout;

class WelcomeAnimationListener implements Animation.AnimationListener {
    private final LinearLayout layout;
    final WelcomeActivity activity;

    WelcomeAnimationListener(WelcomeActivity welcomeActivity, LinearLayout layout) {
        activity = welcomeActivity;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        activity.handler.postDelayed(new WelcomeDelayRunnable(this, layout), 1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
