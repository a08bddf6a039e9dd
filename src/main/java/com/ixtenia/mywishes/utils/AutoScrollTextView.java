/*
 * TextView that draws its own text as a marquee. prepare measures the text and the screen width,
 * startScroll switches motion on, and each onDraw moves the text one pixel left and requests
 * another draw. prepare must run after the text is set, because onDraw draws only the text
 * captured there.
 */
package com.ixtenia.mywishes.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 类的简单描述:横向循环滚动显示文字的 TextView
 */
public class AutoScrollTextView extends TextView {

	private String text = "";
	/*
	 * 文字宽度与屏幕宽度
	 */
	private float textLength = 0f;
	private float viewWidth = 0f;
	/*
	 * 文字当前向左移动的距离
	 */
	private float step = 0f;
	private boolean isStarting = false;

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 根据屏幕宽度测量文字，文字从屏幕右侧开始滚动
	 */
	@SuppressWarnings("deprecation")
	public void prepare(WindowManager windowManager) {
		text = getText().toString();
		textLength = getPaint().measureText(text);
		viewWidth = windowManager.getDefaultDisplay().getWidth();
		step = 0f;
	}

	public void startScroll() {
		isStarting = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		getPaint().setColor(getCurrentTextColor());
		canvas.drawText(text, viewWidth - step, getTextSize()
				+ getPaddingTop(), getPaint());
		if (!isStarting) {
			return;
		}
		step += 1f;
		// 文字完全移出左侧后从右侧重新开始
		if (step > viewWidth + textLength) {
			step = 0f;
		}
		invalidate();
	}
}
