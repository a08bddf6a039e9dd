/*
 * Checks the launch path and a date helper. The launcher ends on MainActivity with sixteen
 * festival rows, and a missing network keeps the welcome screen open with a warning toast.
 * LunarCalendar maps two dates to lunar year, month and day.
 */
package com.ixtenia.mywishes.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.ixtenia.mywishes.AppLauncher;
import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.utils.LunarCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void launcherOpensFestivalList() throws Exception {
		Activity main = AppLauncher.launchApp();

		assertTrue(main instanceof MainActivity);
		ListView list = main.findViewById(R.id.styleListView);
		assertEquals(16, list.getAdapter().getCount());
	}

	@Test
	public void withoutNetworkWelcomeWarnsAndStays() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null active network info means no connection for ConnectivityManager-based checks.
		shadowOf(cm).setActiveNetworkInfo(null);

		Activity welcome = AppLauncher.launchWelcome();

		assertEquals(welcome.getString(R.string.warning), ShadowToast.getTextOfLatestToast());
		// Null means no Intent was started during the five seconds launchWelcome idles.
		assertNull(shadowOf(welcome).getNextStartedActivity());
	}

	@Test
	public void lunarCalendarConvertsKnownDates() {
		// 2024年春节：公历2月10日是农历正月初一；2023年中秋：9月29日是八月十五
		assertArrayEquals(new long[] { 2024, 1, 1 }, LunarCalendar.solarToLunar(2024, 2, 10));
		// Each expected array is {lunar year, month, day}, with the month counted from 1.
		assertArrayEquals(new long[] { 2023, 8, 15 }, LunarCalendar.solarToLunar(2023, 9, 29));
	}
}
