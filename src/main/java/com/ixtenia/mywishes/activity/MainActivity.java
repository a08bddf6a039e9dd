/*
 * Home screen. It sets a custom title whose right header view is labelled from R.string.logout,
 * and fills a ListView with WishManager.getFestivals() through FestivalAdapter. It then scrolls to
 * the index returned by findNextFestivalIndex and shows that list as the only visible child of
 * contentLayout. BaseActivity turns Back into the exit dialog only for this screen.
 */
package com.ixtenia.mywishes.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.adapter.FestivalAdapter;
import com.ixtenia.mywishes.database.WishManager;

public class MainActivity extends BaseActivity {

	/*
	 * 节日风格列表
	 */
	public static ListView styleList;
	
	/**
	 * These are static so the static showOnlyChild can reach them. They refer to the views of the
	 * most recently created instance and are null before the first onCreate.
	 */
	public static FrameLayout contentLayout;
	
	private TextView titleView;
	private TextView rightHeaderView;

	
	/*
	 * 仅显示指定的子view，其余隐藏
	 */
	public static void showOnlyChild(View child) {
		int selectedIndex = contentLayout.indexOfChild(child);
		int childCounts = contentLayout.getChildCount();
		for (int i = 0; i < childCounts; i++) {
			if (i != selectedIndex) {
				contentLayout.getChildAt(i).setVisibility(View.INVISIBLE);
			} else {
				contentLayout.getChildAt(i).setVisibility(View.VISIBLE);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.header_btn);

		 titleView = (TextView) this.findViewById(R.id.tv_title);
		 titleView.setText(getString(R.string.app_name));
		 rightHeaderView =(TextView)this.findViewById(R.id.tv_header_right);
		 rightHeaderView.setText(R.string.logout);
		 rightHeaderView.setOnClickListener(new MainButtonClickListener(MainActivity.this));

		 
		contentLayout= (FrameLayout) this.findViewById(R.id.contentViewLayout);
		styleList = (ListView) this.findViewById(R.id.styleListView);

		// 初始化
		FestivalAdapter adapter = new FestivalAdapter(this,
				WishManager.getFestivals());
		styleList.setAdapter(adapter);
		// 设置点击事件:节日祝福
		styleList.setOnItemClickListener(new MainItemClickListener(MainActivity.this));
		
		// The adapter picks the row index, and setSelection scrolls the list to that row before
		// the list is made the visible child.
		int nextPosition = adapter.findNextFestivalIndex();
		styleList.setSelection(nextPosition);
		showOnlyChild(styleList);

	}
}
