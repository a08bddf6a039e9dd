/*
 * All three methods have empty bodies.
 */
package com.ixtenia.mywishes.utils;

import android.content.Context;

/**
 * 替身（stub）：代替统计服务的 SDK，不记录也不上传任何数据。
 * 统计服务不在本项目之内；这里只有应用调用的三个成员。
 */
public class StatUtils {

	public static void initStatistics(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
