/*
 * A runnable entry point with no assertions: it launches the app through AppLauncher and prints
 * the main screen's title. It then prints each festival row, numbered from 1, with a marker when
 * the row's hot icon is visible.
 */
package com.ixtenia.mywishes;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动命令：mvn -q test -Dtest=StartApp
 * 在 Robolectric（充当手机）中从启动页打开应用，打印节日列表。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity main = AppLauncher.launchApp();
		System.out.println("已打开 " + main.getClass().getSimpleName() + "：" + main.getTitle());
		ListView list = main.findViewById(R.id.styleListView);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// getView with a null convertView inflates a fresh row, so rows can be read without
			// the list having laid them out.
			View row = adapter.getView(i, null, list);
			String name = ((TextView) row.findViewById(R.id.festivalName)).getText().toString();
			boolean hot = row.findViewById(R.id.hotIcon).getVisibility() == View.VISIBLE;
			System.out.println((i + 1) + ". " + name + (hot ? "  [热]" : ""));
		}
	}
}
