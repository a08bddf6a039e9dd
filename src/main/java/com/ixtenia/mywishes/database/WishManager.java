/*
 * Static entry point over one shared WishDbHelper, plus a fixed festival catalogue. Constructing a
 * WishManager stores the application context and replaces the static helper. The static wish
 * methods delegate to that helper, so an instance must be constructed before they are called, or
 * dbHelper is null and the call throws NullPointerException. getFestivals never touches the
 * database and builds its list in memory on each call.
 */
package com.ixtenia.mywishes.database;

import android.app.Activity;
import android.content.Context;

import com.ixtenia.mywishes.model.WishDetail;
import com.ixtenia.mywishes.utils.AssetDbUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishManager {
	/**
	 * Shared by all static methods. Each new WishManager replaces it with a fresh helper, which
	 * resets WishDbHelper.databaseUpgraded.
	 */
	static WishDbHelper dbHelper;
	private static Context context;

	public WishManager(Activity activity) {
		// Keeps the application context rather than the Activity, so the static field does not
		// hold on to the Activity.
		context = activity.getApplicationContext();
		dbHelper = new WishDbHelper(context);
	}

	/**
	 * Returns only rows marked favorite for this dateId, as built by the helper, or an empty list.
	 */
	public static ArrayList<WishDetail> getFavoriteWishes(String dateId) {
		return dbHelper.getFavoriteWishesByDate(dateId);
	}

	/**
	 * Results come back newest first, because the helper orders them by _id descending.
	 */
	public static ArrayList<WishDetail> getWishesByDateAndType(String dateId,
			String type) {
		return dbHelper.queryWishesByDateAndType(dateId, type);
	}

	/**
	 * Each call returns a new mutable list of 16 new maps, all using the keys festivalName,
	 * festivalDate and festivalDescription. List order is insertion order, not code order, and the
	 * date codes are strings of four or five characters. Callers may change the result without
	 * affecting later calls.
	 */
	public static List<Map<String, String>> getFestivals() {
		List<Map<String, String>> wishes = new ArrayList<Map<String, String>>();

		Map<String, String> map = new HashMap<String, String>();
		map.put("festivalName", "元旦");
		map.put("festivalDate", "0101");
		map.put("festivalDescription",
				"元旦（New Year's Day）指公元纪年的第一天。元旦合称即是“初始的日子”，大多数国家把每年1月1日作为元旦。");
		wishes.add(map);

		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("festivalName", "春节");
		map1.put("festivalDate", "01011");
		map1.put("festivalDescription",
				"农历正月初一是春节，即农历新年，俗称“过年”。春节是辞旧迎新的日子，也是中华民族最重要的传统节日。");
		wishes.add(map1);

		Map<String, String> map2 = new HashMap<String, String>();
		map2.put("festivalName", "元宵节");
		map2.put("festivalDate", "01151");
		map2.put("festivalDescription",
				"农历正月十五是元宵节，又称上元节、小正月、元夕或灯节。元宵节是春节后第一个重要节日，这天有吃元宵、赏花灯、舞龙等习俗。");
		wishes.add(map2);

		Map<String, String> map3 = new HashMap<String, String>();
		map3.put("festivalName", "情人节");
		map3.put("festivalDate", "0214");
		map3.put("festivalDescription",
				"每年的2月14日是情人节（Valentine's Day），西方的传统节日之一。情侣们在情人节这天会互相馈赠礼物，用以表达爱意或友好。");
		wishes.add(map3);

		Map<String, String> map4 = new HashMap<String, String>();
		map4.put("festivalName", "女人节");
		map4.put("festivalDate", "0308");
		map4.put("festivalDescription",
				"每年的三月八日是国际劳动妇女节（Women's Day），又称“三八”妇女节，女人节。妇女节是世界各国妇女争取和平、平等、发展的光辉节日。");
		wishes.add(map4);

		Map<String, String> map5 = new HashMap<String, String>();
		map5.put("festivalName", "愚人节");
		map5.put("festivalDate", "0401");
		map5.put("festivalDescription",
				"愚人节也称万愚节，是西方社会民间传统节日。节期在每年4月1日。不分男女老幼，可以互开玩笑、互相愚弄欺骗以换得娱乐。");
		wishes.add(map5);

		Map<String, String> map6 = new HashMap<String, String>();
		map6.put("festivalName", "儿童节");
		map6.put("festivalDate", "0601");
		map6.put("festivalDescription",
				"每年六月一日是国际儿童节，又称儿童节、六一儿童节。六一儿童节是全世界少年儿童的节日。");
		wishes.add(map6);

		Map<String, String> map7 = new HashMap<String, String>();
		map7.put("festivalName", "端午节");
		map7.put("festivalDate", "05051");
		map7.put("festivalDescription",
				"农历五月初五是端午节，又称端阳节，是中国十分盛行的隆重节日。国家规定每年端午节为法定节假日，并允许周末调休，共放假3天。");
		wishes.add(map7);

		Map<String, String> map8 = new HashMap<String, String>();
		map8.put("festivalName", "七夕节");
		map8.put("festivalDate", "07071");
		map8.put("festivalDescription",
				"每年农历七月初七这一天是我国汉族的传统节日七夕节。七夕节是我国传统节日中最具浪漫色彩的一个节日,现又被认为是“中国情人节”。");
		wishes.add(map8);

		Map<String, String> map9 = new HashMap<String, String>();
		map9.put("festivalName", "教师节");
		map9.put("festivalDate", "0910");
		map9.put("festivalDescription",
				"每年公历9月10日，是我国的教师节。教师被誉为人类灵魂的工程师，尊师重教是中国历来的优良传统。");
		wishes.add(map9);

		Map<String, String> map10 = new HashMap<String, String>();
		map10.put("festivalName", "中秋节");
		// Added after the "0910" entry, which shows the list is not sorted by festivalDate.
		map10.put("festivalDate", "08151");
		map10.put("festivalDescription",
				"中秋节起源于中国，为每年农历的八月十五。按照中国的农历，八月为秋季的第二个月，古时称为仲秋，因此民间称为中秋，又称为团圆节。");
		wishes.add(map10);

		Map<String, String> map11 = new HashMap<String, String>();
		map11.put("festivalName", "光棍节");
		map11.put("festivalDate", "1111");
		map11.put("festivalDescription",
				"11月11日，光棍节，源于这一天日期里有四个阿拉伯数字“1“形似四根光滑的棍子，而光棍在中文有单身的意思。产生于校园，逐渐形成了一种光棍节的文化。");
		wishes.add(map11);

		Map<String, String> map12 = new HashMap<String, String>();
		map12.put("festivalName", "感恩节");
		map12.put("festivalDate", "1144");
		map12.put("festivalDescription",
				"每年11月的第四个星期四是感恩节。感恩节是为感谢印第安人而创立的，起源于美国，后来人们常在这天感谢他人。");
		wishes.add(map12);

		Map<String, String> map13 = new HashMap<String, String>();
		map13.put("festivalName", "圣诞节");
		map13.put("festivalDate", "1225");
		map13.put("festivalDescription",
				"每年的12月25日是圣诞节(Christmas)，基督徒庆祝耶稣基督诞生的节日。圣诞节是很多西方国家的公共假日，这天全家人会围坐在圣诞树下共进美餐。");
		wishes.add(map13);

		Map<String, String> map14 = new HashMap<String, String>();
		map14.put("festivalName", "生日祝福");
		map14.put("festivalDate", "9999");
		map14.put("festivalDescription",
				"想想哪个朋友快过生日了？赶快为TA送去祝福吧！");
		wishes.add(map14);

		Map<String, String> map15 = new HashMap<String, String>();
		map15.put("festivalName", "其他节日");
		map15.put("festivalDate", "0000");
		map15.put("festivalDescription",
				"陆续收集其他节日短信，节日来临前请点击“菜单”升级本软件即可……");
		wishes.add(map15);
		return wishes;
	}

	/**
	 * The string is stored in is_favorite unchanged, and a value of "1" makes the wish appear in
	 * getFavoriteWishes for its date.
	 */
	public static void setFavorite(String wishId, String favorite) {
		dbHelper.updateFavorite(wishId, favorite);
	}

	/**
	 * Uses the static context set by the constructor. When AssetDbUtils.getDatabaseFile returns a
	 * file, the base helper opens that path instead of the default database location.
	 */
	public void prepareStorage() {
		AssetDbUtils.copyDatabaseIfMissing(context);
	}

}
