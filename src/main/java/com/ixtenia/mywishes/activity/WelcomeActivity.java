/*
 * Splash screen shown while a fade animation runs. onCreate shows a progress bar, prepares ads,
 * starts statistics and attaches WelcomeAnimationListener to the alpha animation. checkAndEnter
 * picks the next step. When ads are allowed, it posts a NetworkCheckRunnable after 8000 ms.
 * Otherwise it opens MainActivity and finishes only if the network is available; if not, it shows
 * warning toasts and stays on this screen.
 */
package com.ixtenia.mywishes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.utils.AdHelper;
import com.ixtenia.mywishes.utils.MessageSender;
import com.ixtenia.mywishes.utils.StatUtils;

/**
 * 欢迎活动页面 类的描述：这是手机打开系统后的第一个欢迎页面。
 * 
 */
public class WelcomeActivity extends BaseActivity {

	ProgressBar loadingBar;

	Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View welcome = View.inflate(this, R.layout.welcome, null);
		setContentView(welcome);

		loadingBar = (ProgressBar) this.findViewById(R.id.loadProgressBar);
		loadingBar.setVisibility(View.VISIBLE);

		LinearLayout adLayout = (LinearLayout) this
				.findViewById(R.id.welcomeADLayout);
		// 同步加载广告：在此动态加载广告内容

		AdHelper.prepareAds(WelcomeActivity.this);
		
		StatUtils.initStatistics(WelcomeActivity.this);
		
		// 采用渐变动画
		Animation animationAlphsAnimation = AnimationUtils.loadAnimation(this,
				R.anim.alpha);
		welcome.startAnimation(animationAlphsAnimation);

		// The listener is attached within the same onCreate call, before the animation's first
		// frame can be drawn, so none of its callbacks are missed.
		animationAlphsAnimation
				.setAnimationListener(new WelcomeAnimationListener(
						WelcomeActivity.this, adLayout));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent) 欢迎界面程序不充许点击
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back is consumed so the splash cannot be left with it. Other keys go to BaseActivity,
		// which opens the options menu for Menu.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	final void checkAndEnter() {
		if (AdHelper.isAdAllowed(this)) {
			// 已获取有效广告,获取广告后跳转
			// 延时8秒
			new Handler().postDelayed(new NetworkCheckRunnable(
					WelcomeActivity.this), 8000);
		} else {
			// 跳转无广告
			if (!MessageSender.isNetworkAvailable(WelcomeActivity.this)) {
				// 显示网络错误
				Toast.makeText(WelcomeActivity.this,
						getString(R.string.warning), Toast.LENGTH_LONG).show();
				Toast.makeText(WelcomeActivity.this,
						getString(R.string.warning), Toast.LENGTH_LONG).show();
				Toast.makeText(WelcomeActivity.this,
						getString(R.string.warning), Toast.LENGTH_LONG).show();
			} else {
				startActivity(new Intent(WelcomeActivity.this,
						MainActivity.class));
				// finish removes the splash from the back stack, so leaving MainActivity does not
				// return here.
				finish();
			}
		}
	}
}
