/*
 * Reads and updates rows of the one "wishes" table in the version 14 database that the base helper
 * opens. Each public method gets the writable handle, runs one query, copies columns 0 to 5 into
 * WishDetail objects or updates matching rows, and then closes the cursor and the handle. Because
 * the handle is closed, the next call opens the database file again. The first open creates the
 * table, and any later version change only sets a static flag.
 */
package com.ixtenia.mywishes.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.mywishes.model.WishDetail;

import java.util.ArrayList;

public class WishDbHelper extends BaseDbHelper {

	/**
	 * Static, so it is shared by every instance. It becomes true when onUpgrade runs, meaning a
	 * stored version other than 0 and 14, and each new helper resets it to false.
	 */
	public static boolean databaseUpgraded = false;
	public static String charset = "UTF-8";
	private Context context;
	/**
	 * onCreate, the raw query and the update use only the first entry, while
	 * getFavoriteWishesByDate loops over all entries.
	 */
	String[] tableNames = { "wishes" };

	public WishDbHelper(Context context) {
		super(context, "mywishes.db", null, 14);
		this.context = context;
		databaseUpgraded = false;
	}

	/**
	 * This column order fixes the cursor indices the readers use: 0 _id, 1 date_id, 2 type, 3
	 * index_in_type, 4 message, 5 is_favorite.
	 */
	private String buildCreateTableSql(String tableName) {
		String sql = "CREATE TABLE " + tableName + " ";
		sql += "(_id INTEGER primary key autoincrement, ";
		sql += " date_id text, ";
		sql += " type text, ";
		sql += " index_in_type text, ";
		sql += " message text, ";
		sql += " is_favorite int";
		sql += ")";
		return sql;
	}

	/**
	 * Runs a distinct query for rows with is_favorite equal to 1 and a matching date_id, with no
	 * ordering. If nothing matches, isAfterLast is true at once and an empty list is returned.
	 */
	public ArrayList<WishDetail> getFavoriteWishesByDate(String dateId) {
		ArrayList<WishDetail> wishes = new ArrayList<WishDetail>();
		SQLiteDatabase db = getWritableDatabase();
		Cursor c = null;
		for (int m = 0; m < tableNames.length; m++) {
			c = db.query(true, tableNames[m], null,
					"is_favorite = 1 and date_id = ?",
					new String[] { dateId }, null, null, null,
					null);
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
			}
			c.moveToFirst();
			while (!c.isAfterLast()) {
				WishDetail wd = new WishDetail();
				// _id is read as an int and then turned into a String for WishDetail.
				wd.setId(String.valueOf(c.getInt(0)));
				wd.setDateId(c.getString(1));
				wd.setType(c.getString(2));
				wd.setIndexInType(c.getString(3));
				wd.setMessage(c.getString(4));
				wd.setFavorite(c.getInt(5));
				wishes.add(wd);
				c.moveToNext();
			}
		}
		c.close();
		db.close();

		return wishes;
	}

	public ArrayList<WishDetail> queryWishesByDateAndType(String dateId,
			String type) {
		ArrayList<WishDetail> wishes = new ArrayList<WishDetail>();
		SQLiteDatabase db = getWritableDatabase();
		// Uses select *, so the indices below depend on the table's column order. Rows come newest
		// first by _id.
		Cursor c = db.rawQuery("select * from " + tableNames[0]
				+ " where date_id = ? AND type = ? order by _id desc",
				new String[] { dateId, type });
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
		}
		c.moveToFirst();
		while (!c.isAfterLast()) {
			WishDetail wd = new WishDetail();
			wd.setId(String.valueOf(c.getInt(0)));
			wd.setDateId(c.getString(1));
			wd.setType(c.getString(2));
			wd.setIndexInType(c.getString(3));
			wd.setMessage(c.getString(4));
			wd.setFavorite(c.getInt(5));
			wishes.add(wd);
			c.moveToNext();
		}
		c.close();
		db.close();

		return wishes;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(buildCreateTableSql(tableNames[0]));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The schema is left as it is, and the base helper then writes version 14 in the same
		// transaction.
		databaseUpgraded = true;
	}

	/**
	 * SQLite's integer affinity stores the string "1" as 1, which the favorite query matches. The
	 * update runs once for each row found with this _id, and since _id is the primary key that is
	 * at most once. An unknown id changes nothing.
	 */
	public void updateFavorite(String id, String isFavorite) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("is_favorite", isFavorite);
		Cursor c = db.query(true, tableNames[0], null, "_id=?",
				new String[] { id }, null, null, null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
		}
		c.moveToFirst();
		while (!c.isAfterLast()) {
			db.update(tableNames[0], cv, "_id=?", new String[] { id });
			c.moveToNext();
		}
		c.close();
		db.close();
	}
}
