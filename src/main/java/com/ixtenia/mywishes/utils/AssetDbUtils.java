/*
 * Helpers for the bundled greeting database and for text assets. copyDatabaseIfMissing resolves
 * its target through getDatabaseFile and streams the asset there once. readFileSkippingComments
 * turns a stream into text without its #-prefixed lines, and buildHighlightedText wraps that text
 * with clickable web and email links.
 */
package com.ixtenia.mywishes.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * 类的简单描述:自带数据库的复制与文本资源的读取
 */
public class AssetDbUtils {

	private static final String TAG = AssetDbUtils.class.getSimpleName();
	/*
	 * assets 中自带的祝福数据库
	 */
	private static final String DATABASE_NAME = "mywishes.db";

	/**
	 * 数据库所在的文件：应用的数据库目录，目录不存在时先创建
	 */
	public static File getDatabaseFile(Context context, String name) {
		File file = context.getDatabasePath(name);
		// mkdirs returns false when the directory already exists; the result is not checked,
		// because only the directory's presence matters before the file is written.
		file.getParentFile().mkdirs();
		return file;
	}

	/**
	 * 首次运行时把 assets 中的数据库复制到数据库目录
	 */
	public static void copyDatabaseIfMissing(Context context) {
		File file = getDatabaseFile(context, DATABASE_NAME);
		// Any existing file is kept as it is, so a newer asset database is never copied over it.
		if (file.exists()) {
			return;
		}
		try (InputStream in = context.getAssets().open(DATABASE_NAME);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int length;
			// The loop ends when read returns -1 at end of stream; each pass writes only the bytes
			// actually read into the buffer.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} catch (IOException e) {
			Log.e(TAG, "复制数据库失败", e);
			// 不留下不完整的数据库
			file.delete();
		}
	}

	/**
	 * 按 UTF-8 读取文本，跳过以 # 开头的注释行
	 */
	public static String readFileSkippingComments(InputStream is) {
		StringBuilder text = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				is, "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.startsWith("#")) {
					// readLine strips line endings, so every kept line gets a single '\n',
					// including the last; for example "a\n#b\nc" becomes "a\nc\n". An IOException
					// partway through returns the lines read so far.
					text.append(line).append('\n');
				}
			}
		} catch (IOException e) {
			Log.e(TAG, "读取文本失败", e);
		}
		return text.toString();
	}

	/**
	 * 读取文本，并把其中的网址、邮箱转成可点击的链接
	 */
	public static SpannableString buildHighlightedText(Context context,
			InputStream is) {
		SpannableString text = new SpannableString(readFileSkippingComments(is));
		// Linkify attaches URLSpan objects over each web address and email address it finds in the
		// plain text.
		Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		return text;
	}
}
