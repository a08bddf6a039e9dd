/*
 * Every method has an empty body, and both boolean checks return false.
 */
package com.ixtenia.mywishes.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * 替身（stub）：代替广告平台的 SDK，不显示任何广告，也不联网。
 * 广告平台不在本项目之内；这里只有应用调用的成员，均不做任何事，
 * 询问是否显示广告时一律回答否。
 */
public class AdHelper {

	public static void prepareAds(Activity activity) {
	}

	public static void initAds(Activity activity) {
	}

	public static void addAdToView(Activity activity, LinearLayout layout) {
	}

	public static void addAdToLayout(Activity activity, LinearLayout layout) {
	}

	public static boolean isAdAllowed(Context context) {
		return false;
	}

	public static boolean shouldHideAds(Context context) {
		return false;
	}

	public static void checkAdAllowed(Activity activity) {
	}

	public static void onActivityDestroy(Activity activity) {
	}

	public static void onAppExit(Activity activity) {
	}
}
