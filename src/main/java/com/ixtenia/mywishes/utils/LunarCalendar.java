/*
 * Converts a Gregorian date to lunar year, month and day through Android ICU's ChineseCalendar.
 */
package com.ixtenia.mywishes.utils;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * 类的简单描述:公历与农历的转换
 */
public class LunarCalendar {

	/*
	 * ChineseCalendar 的纪年从公元前2637年起算
	 */
	private static final int EPOCH_OFFSET = 2637;

	/**
	 * 公历日期转农历：返回 {农历年, 农历月, 农历日}
	 */
	public static long[] solarToLunar(int year, int month, int day) {
		ChineseCalendar lunar = new ChineseCalendar();
		// The month argument is 1-based, hence month - 1 for GregorianCalendar; ICU's MONTH is
		// 0-based, hence the + 1 below.
		lunar.setTime(new GregorianCalendar(year, month - 1, day).getTime());
		return new long[] {
				lunar.get(ChineseCalendar.EXTENDED_YEAR) - EPOCH_OFFSET,
				lunar.get(ChineseCalendar.MONTH) + 1,
				lunar.get(ChineseCalendar.DAY_OF_MONTH) };
	}
}
