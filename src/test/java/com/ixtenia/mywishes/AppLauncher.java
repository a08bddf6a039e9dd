/*
 * Test helper that drives the app the way a phone launcher would. It resolves the package's launch
 * Intent, builds that activity under Robolectric, and advances the main looper past the welcome
 * delay. It then starts whatever Intent the welcome screen fired. openFestival builds on launchApp
 * by tapping one festival row, and start is the shared step that turns an explicit Intent into a
 * created, resumed activity.
 */
package com.ixtenia.mywishes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.ixtenia.mywishes.activity.FestivalMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * 测试宿主：像手机桌面一样启动清单中的启动页，等欢迎动画与延时任务结束，
 * 再打开启动页发出的 Intent 所指向的页面。
 */
public final class AppLauncher {

	private AppLauncher() {
	}

	/** 启动清单中的 LAUNCHER 页面并走完欢迎动画 */
	public static Activity launchWelcome() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity welcome = start(launch);
		// idleFor moves the paused main looper's clock forward five seconds, running delayed posts
		// that fall within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return welcome;
	}

	/** 从启动页进入它打开的下一个页面 */
	public static Activity launchApp() throws Exception {
		return start(shadowOf(launchWelcome()).getNextStartedActivity());
	}

	/** 在节日列表中点击第 position 个节日，打开它的祝福页 */
	public static FestivalMainActivity openFestival(int position) throws Exception {
		// 让 AsyncTask 在测试线程中执行，结果仍经主线程送回
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity main = launchApp();
		ListView list = main.findViewById(R.id.styleListView);
		// Passing the adapter's row view lets performItemClick call the list's item listener with
		// that position and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return start(shadowOf(main).getNextStartedActivity());
	}

	/** 像系统一样按 Intent 中的组件创建并显示页面 */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) throws Exception {
		// The Intent must name a component; the class is loaded from that name by reflection.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
