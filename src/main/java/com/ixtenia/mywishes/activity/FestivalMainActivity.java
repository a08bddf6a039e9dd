/*
 * Category browser for a single festival. onCreate reads the festival name and date from the
 * intent and restores the last category and list positions from "perference" only if the saved
 * festival matches. It then builds the header, the ad area, a Gallery of category entries with
 * previous/next arrows, and the wish lists. The static currentType and lastPosition* fields are
 * shared with the listener classes. onPause writes them back under festivalDate so the next visit
 * to the same festival resumes there. contentLayout holds the category views, and showOnlyChild
 * keeps at most one of them visible.
 */
package com.ixtenia.mywishes.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.adapter.MessageMenuAdapter;
import com.ixtenia.mywishes.database.WishManager;
import com.ixtenia.mywishes.model.WishDetail;
import com.ixtenia.mywishes.utils.AdHelper;
import com.ixtenia.mywishes.utils.AssetDbUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类的描述：节日祝福分类页
 */
public class FestivalMainActivity extends BaseActivity {
	/*
	 * 承载内容布局的FrameLayout
	 * 
	 * 默认祝福分类索引值：初始时显示经典篇：
	 * 
	 * index:0->整人篇 1->抒情篇 2->经典篇 (method为节日介绍)
	 */
	private FrameLayout contentLayout;
	/*
	 * 记录上次显示的索引
	 */
	public static int currentType = 2;

	/**
	 * Each of these holds the first visible row of one list. They are static so listener classes
	 * can update them directly; for example, LoveScrollListener writes loveList's position into
	 * lastPositionType2.
	 */
	public static int lastPositionType0 = 0;
	public static int lastPositionType1 = 0;
	public static int lastPositionType2 = 0;
	public static int lastPositionFavorite = 0;
	/*
	 * 整人祝福列表
	 */
	ListView newYearList;
	/*
	 * 抒情祝福列表
	 */
	ListView friendList;
	/*
	 * 经典祝福列表
	 */
	ListView loveList;
	MessageMenuAdapter favoritesAdapter;
	/*
	 * 当前节日名称：如:元旦节日
	 */
	public static String festivalName;
	
	/**
	 * festivalDate is compared with the saved currentFestival. It is also appended to "about" to
	 * find the festival's introduction resource.
	 */
	public static String festivalDate;

	
	String currentFestival;
	/*
	 * 滑动选择器对象
	 */
	Gallery typeGallery;
	/*
	 * 选择器当前项子类型图标
	 */
	int[] typeIcons = { R.drawable.type1, R.drawable.type2, R.drawable.type3,
			R.drawable.help, R.drawable.favorite,R.drawable.help };
	/**
	 * typeIcons and typeNames are parallel six-entry arrays indexed by gallery position. The help
	 * icon appears twice, for the fourth and sixth entries.
	 */
	String[] typeNames = { "整人篇", "抒情篇", "经典篇", "节日介绍", "我的收藏", "关于/帮助" };
	/*
	 * 显示节日简介
	 */
	TextView methodView;
	/*
	 * 我的收藏 祝喜列表
	 */
	ListView favoritesList;
	/*
	 * 菜单移植 TextView，关于
	 */
	TextView aboutView;
	/*
	 * 无收藏信息提示语
	 */
	TextView noFavoriteView;
	/*
	 * 延迟加载标志
	 */
	boolean loadedNewYear = true;
	boolean loadedFriend = true;
	boolean loadedLove = true;
	boolean loadedFavorite = true;

	/*
	 * 记录listview 索引
	 */
	Map<Integer, Integer> scrollPositions = new HashMap<Integer, Integer>();
	ProgressBar progressBar;
	
	TextView rightHeaderView;
	
	private TextView titleView;
	
	private ImageView leftButton;
	
	private ImageView rightButton;
	
	/*
	 * 仅显示FrameLayout中指定的子view，其余隐藏
	 */
	void showOnlyChild(View child) {
		// If child is not in contentLayout, indexOfChild returns -1 and every child is hidden.
		// INVISIBLE, unlike GONE, keeps the hidden children in the layout.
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
	 * 切换显示 统计条目数显示
	 */
	void showCategoryCount(ListView child) {
		showOnlyChild(child);
		// The count toast appears only when the list already has an adapter. A list not yet loaded
		// is switched to silently.
		ListAdapter adapter = child.getAdapter();
		if (adapter != null) {
			Toast.makeText(this,
					"当前类别共(" + adapter.getCount() + ")条记录",
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * 恢复上次的滚动条
	 */
	final void restoreScroll(ListView wishesList,int viewType) {
		// 异步加载线程
		new WishListLoadTask(FestivalMainActivity.this).load(wishesList,viewType);
	}

	/**
	 * 加载上次应用程序保存值
	 */
	private void loadPreferences() {
		// 获取传递的参数
		Bundle festivalbundle = getIntent().getExtras();
		// The intent must carry extras. A null festivalDate makes the equality test below false,
		// so the defaults are applied.
		festivalName = festivalbundle.getString("festivalName");
		festivalDate = festivalbundle.getString("festivalDate");
		
		// 获取上次储存的参数，如果是同一个节日，则恢复至上一次状态，否则从头开始  
		SharedPreferences p =this.getSharedPreferences("perference", MODE_PRIVATE);
		// "0101" is used only when nothing has been saved. If the saved value equals festivalDate,
		// the type and the four positions are restored. If it differs, for example saved "0101"
		// against "0214", currentType becomes 2 and all positions become 0.
		currentFestival = p.getString("currentFestival", "0101");
		if (currentFestival.equals(festivalDate)) {
			currentType = p.getInt("currentType", 2);
			lastPositionType0 = p.getInt("lastPositionForType0", 0);
			lastPositionType1 = p.getInt("lastPositionForType1", 0);
			lastPositionType2 = p.getInt("lastPositionForType2", 0);
			lastPositionFavorite = p.getInt(
					"lastPositionForMyFavorite", 0);
		} else {
			currentType = 2;
			lastPositionType0 = lastPositionType1 = lastPositionType2 = lastPositionFavorite = 0;
		}

	}

	private void initViews() {

		titleView = (TextView) this.findViewById(R.id.tv_title);
		// festivalWishes is formatted with festivalName, so loadPreferences must run before
		// initViews.
		titleView.setText(getString(R.string.festivalWishes, festivalName));
		rightHeaderView =(TextView)this.findViewById(R.id.tv_header_right);
		rightHeaderView.setText(R.string.back);
		rightHeaderView.setOnClickListener(new FestivalBackListener(FestivalMainActivity.this));
		progressBar =(ProgressBar)this.findViewById(R.id.titleLoadProgressBar);
		
		
		contentLayout = (FrameLayout) this.findViewById(R.id.contentViewLayout);
		LinearLayout adlayout = (LinearLayout) findViewById(R.id.festivalMainADLayout);
		// 广告
		AdHelper.addAdToLayout(FestivalMainActivity.this, adlayout);

		leftButton = (ImageView) this.findViewById(R.id.BtnLeft);
		rightButton = (ImageView) this.findViewById(R.id.BtnRight);

		leftButton.setOnClickListener(new GalleryPrevListener(FestivalMainActivity.this));		
		rightButton.setOnClickListener(new GalleryNextListener(FestivalMainActivity.this));
		// 初始化图库选择器
		typeGallery = (Gallery) this.findViewById(R.id.gallery);
		// The gallery is put on its second entry before the selection listener is attached.
		typeGallery.setAdapter(new FestivalGalleryAdapter(this,
				FestivalMainActivity.this));
		typeGallery.setSelection(1);

		typeGallery.setOnItemSelectedListener(new FestivalSelectionListener(FestivalMainActivity.this));

		// 初始化祝福分类列表
		newYearList = (ListView) findViewById(R.id.newYearListView);
		friendList = (ListView) findViewById(R.id.friendListView);
		loveList = (ListView) findViewById(R.id.loveListView);

		// 设置每种类别的滚动监听
		newYearList.setOnScrollListener(new FirstListScrollListener(FestivalMainActivity.this));

		friendList.setOnScrollListener(new SecondListScrollListener(FestivalMainActivity.this));
		loveList.setOnScrollListener(new LoveScrollListener(FestivalMainActivity.this));

		noFavoriteView = (TextView) findViewById(R.id.nofavorite);
		favoritesList = (ListView) findViewById(R.id.myFavoritesListView);

		initMethodView();
		initAboutView();

	}

	public void showFavorites(int type) {

		rightHeaderView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		// Favorites for festivalDate are read synchronously in this call. The progress bar is
		// shown before the read and hidden after it.
		ArrayList<WishDetail> wishes = WishManager
				.getFavoriteWishes(festivalDate);
		favoritesAdapter = new MessageMenuAdapter(FestivalMainActivity.this, wishes);
		favoritesList.setAdapter(favoritesAdapter);
		// 应用恢复之前滚动条
		Integer lastPosition = scrollPositions.get(type);
		if (lastPosition != null) {

			favoritesList.setSelection(lastPosition.intValue());
		}

		rightHeaderView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	/**
	 * 初始化节日介绍控件：包括解析方法介绍等
	 */
	private void initMethodView() {
		methodView = (TextView) this.findViewById(R.id.methodTextView);
		// 转化字符串中的链接信息为可点击 内容
		methodView.setMovementMethod(LinkMovementMethod.getInstance());

		// 加载该节日说明文档，动态加载
		int resourceId = this.getResources().getIdentifier(
				"about" + festivalDate, "raw", this.getPackageName());

		
		if (resourceId != 0) {
			InputStream is = this.getResources().openRawResource(resourceId);
			// The stream is read into a String by AssetDbUtils and shown as plain text.
			String methodText = AssetDbUtils.readFileSkippingComments(is);
			methodView.setText(methodText);

		}

	}

	private void initAboutView() {

		aboutView = (TextView) this.findViewById(R.id.aboutTextView);
		// 转化字符串中的链接信息为可点击 内容
		aboutView.setMovementMethod(LinkMovementMethod.getInstance());

		SpannableString ss = AssetDbUtils.buildHighlightedText(this, getResources()
				.openRawResource(R.raw.readme));
		aboutView.setText(ss);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The custom title feature must be requested before setContentView, and its layout is set
        // right after.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        
		setContentView(R.layout.festival_main);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.header_btn);
		// 载入上次应用程序保存值
		loadPreferences();
		// 初始化控件
		initViews();
		
		AdHelper.onActivityDestroy(this);
	}

	/**
	 * 离开时保存当前节日、类别与各列表的位置，再进入同一节日时恢复
	 */
	@Override
	protected void onPause() {
		// festivalDate is stored as currentFestival so that loadPreferences can recognise a return
		// to the same festival. commit writes synchronously on the UI thread.
		super.onPause();
		SharedPreferences.Editor editor = getSharedPreferences("perference", MODE_PRIVATE)
				.edit();
		editor.putString("currentFestival", festivalDate);
		editor.putInt("currentType", currentType);
		editor.putInt("lastPositionForType0", lastPositionType0);
		editor.putInt("lastPositionForType1", lastPositionType1);
		editor.putInt("lastPositionForType2", lastPositionType2);
		editor.putInt("lastPositionForMyFavorite", lastPositionFavorite);
		editor.commit();
	}
}
