/*
 * Settings screen built entirely from R.xml.preference. It extends PreferenceActivity rather than
 * BaseActivity, so it gets none of the shared menu, key or statistics handling.
 */
package com.ixtenia.mywishes.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ixtenia.mywishes.R;

/**
 * 类的简单描述:设置Activity
 * 
 */
public class SettingActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 使用R文件加载信息
		addPreferencesFromResource(R.xml.preference);
	}

}
