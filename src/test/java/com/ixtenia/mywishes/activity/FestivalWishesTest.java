/*
 * UI tests for the greetings screen of the first festival in the main list, driven through
 * AppLauncher with the bundled database. They cover switching greeting kinds with the arrow
 * buttons and the type gallery, and starring and unstarring a greeting on the favourites page.
 * They also cover restoring list positions when the same festival is reopened, and the
 * comment-skipping text reader. select and text are helpers that other test classes reuse.
 */
package com.ixtenia.mywishes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.mywishes.AppLauncher;
import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.utils.AssetDbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class FestivalWishesTest {

	/**
	 * Idling the main looper runs any work posted by the selection change before the caller
	 * asserts on the screen.
	 */
	static void select(FestivalMainActivity festival, int position) {
		festival.typeGallery.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads a TextView's text from a row; an id missing from the row gives a NullPointerException.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void festivalShowsGreetingsOfEachKindFromDatabase() throws Exception {
		FestivalMainActivity festival = AppLauncher.openFestival(0);

		assertEquals(festival.getString(R.string.festivalWishes, "元旦"),
				((TextView) festival.findViewById(R.id.tv_title)).getText().toString());
		// 初始为抒情篇 (type 2)
		ListView list = festival.friendList;
		assertEquals(View.VISIBLE, list.getVisibility());
		// Three greetings of the initial kind come from the bundled database, and the toast
		// reports the same count.
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(text(list.getAdapter().getView(0, null, list), R.id.messageTextView).contains("元旦"));
		assertEquals("当前类别共(3)条记录", ShadowToast.getTextOfLatestToast());

		// The right arrow moves to the next kind, whose list is loveList.
		festival.findViewById(R.id.BtnRight).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, festival.loveList.getVisibility());
		assertEquals(3, festival.loveList.getAdapter().getCount());

		// Gallery position 3 shows the festival's description text in methodView.
		select(festival, 3);
		assertEquals(View.VISIBLE, festival.methodView.getVisibility());
		assertTrue(festival.methodView.getText().toString().startsWith("元旦是公历新年"));

		// 在第一项上点“上一个”，转到最后一项“关于/帮助”
		select(festival, 0);
		festival.findViewById(R.id.BtnLeft).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, festival.aboutView.getVisibility());
	}

	@Test
	public void starredGreetingIsListedInFavouritesUntilUnstarred() throws Exception {
		FestivalMainActivity festival = AppLauncher.openFestival(0);
		ListView list = festival.friendList;
		View row = list.getAdapter().getView(1, null, list);
		String greeting = text(row, R.id.messageTextView);

		// The star toggles the favourite flag, and the favourites page at gallery position 4 then
		// lists exactly that greeting.
		row.findViewById(R.id.favoriteCheck).performClick();
		assertEquals("成功添加收藏!", ShadowToast.getTextOfLatestToast());
		select(festival, 4);
		ListView favorites = festival.favoritesList;
		assertEquals(View.VISIBLE, favorites.getVisibility());
		assertEquals(1, favorites.getAdapter().getCount());
		View favoriteRow = favorites.getAdapter().getView(0, null, favorites);
		assertEquals(greeting, text(favoriteRow, R.id.messageTextView));

		favoriteRow.findViewById(R.id.favoriteCheck).performClick();
		assertEquals("去除收藏成功!", ShadowToast.getTextOfLatestToast());
		// Moving to position 5 and back to 4 shows the favourites again, now empty, so the
		// empty-state view is visible instead of rows.
		select(festival, 5);
		select(festival, 4);
		assertEquals(0, festival.favoritesList.getAdapter().getCount());
		assertEquals(View.VISIBLE, festival.noFavoriteView.getVisibility());
	}

	@Test
	public void comingBackToTheSameFestivalRestoresTheListPlaces() throws Exception {
		FestivalMainActivity festival = AppLauncher.openFestival(0);
		// The static field is set, the activity is paused, and the field is reset to 0; the
		// restored value 2 must therefore come from state kept outside the static field.
		FestivalMainActivity.lastPositionType1 = 2;
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(festival);
		// 应用重新启动后静态变量回到初值
		FestivalMainActivity.lastPositionType1 = 0;

		FestivalMainActivity again = AppLauncher.start(festival.getIntent());

		assertEquals(Integer.valueOf(2), again.scrollPositions.get(1));

		// 换一个节日则从头开始
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(again);
		// Same Intent with a different festival name and date: positions start at 0, so saved
		// places apply only to the festival that was paused.
		FestivalMainActivity valentine = AppLauncher.start(new Intent(again.getIntent())
				.putExtra("festivalName", "情人节").putExtra("festivalDate", "0214"));

		assertEquals(Integer.valueOf(0), valentine.scrollPositions.get(1));
	}

	@Test
	public void readingTextSkipsCommentLines() {
		String text = "# 注释\n第一行\n#又一条注释\n第二行\n";

		// Both comment lines are removed, including one with no space after #, and each kept line
		// ends with a newline.
		assertEquals("第一行\n第二行\n", AssetDbUtils.readFileSkippingComments(
				new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
	}
}
