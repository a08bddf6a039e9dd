package com.ixtenia.mywishes.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.mywishes.utils.AssetDbUtils;

import java.io.File;

/**
 * A helper class to manage database creation and version management.
 * 
 * <p>
 * To use this class, create your own subclass of
 * {@code BaseDbHelper}, you need to implement the constructor and the abstract
 * method at the bottom.
 * </p>
 * 
 * <p>
 * Example:
 * 
 * <pre>
 * public class XXX extends BaseDbHelper {
 * 
 *     // implement the constructor by calling super.
 *     public XXX(Context context, CursorFactory factory) {
 *         super(context, &quot;database_name&quot;, factory, 1);
 *     }
 * 
 *     &#064;Override
 *     public void onCreate(SQLiteDatabase db) {
 *         // called when database is created
 *     }
 * 
 *     &#064;Override
 *     public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
 *         // called when database needs to be upgraded
 *     }
 * 
 *     &#064;Override
 *     public void onOpen(SQLiteDatabase db) {
 *         // called before the db object is returned
 *     }
 * }
 * </pre>
 * 
 * <p>
 * Once the new XXX class is created, then to access the db object use
 * {@link #getWritableDatabase()}.
 * </p>
 * 
 * <p>
 * Note that your database doesn't need to exist on disk yet, the process of
 * actually creating the database is deferred until you access the database
 * object using the above mentioned method.
 * </p>
 */
public abstract class BaseDbHelper {

	private static final String TAG = BaseDbHelper.class.getSimpleName();

	private final Context context;
	private final String name;
	private final SQLiteDatabase.CursorFactory factory;
	private final int version;
	private SQLiteDatabase database = null;
	private boolean isOpening = false;

	/**
	 * 
	 * Create a helper object to create, open, and/or manage a database. The
	 * database is not actually created or opened until
	 * {@link #getWritableDatabase} is called.
	 * 
	 * @param context
	 *            to use to open or create the database
	 * @param name
	 *            of the database file, or {@code null} for an in-memory
	 *            database
	 * @param factory
	 *            for cursor creation, may be {@code null}
	 * @param version
	 *            number of the database (starting at 1); if the database is
	 *            older, {@link #onUpgrade} will be used to upgrade the database
	 */
	public BaseDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {

		// Zero is rejected because a stored version of 0 is how getWritableDatabase recognises a
		// brand-new database and chooses onCreate.
		if (version < 1) {
			throw new IllegalArgumentException("Version must be >= 1, was "
					+ version);
		}

		this.context = context;
		this.name = name;
		this.factory = factory;
		this.version = version;
	}

	/**
	 * Create and/or open a database that will be used for reading and writing.
	 * The first time this is called, the database will be opened and
	 * {@link #onCreate}, {@link #onUpgrade} and/or {@link #onOpen} will be
	 * called.
	 */
	public synchronized SQLiteDatabase getWritableDatabase() {

		// The cached handle is reused only while it is open and writable. A closed or read-only
		// handle falls through and a fresh one is opened.
		if (database != null && database.isOpen() && !database.isReadOnly()) {
			// Do not return here if read-only because we want to get a writable
			// database handle object
			return database; // The database is already opened for business
		}

		// The method is synchronized, and that lock is reentrant. So this flag is what stops
		// onCreate, onUpgrade or onOpen from calling back in on the same thread.
		if (isOpening) {
			throw new IllegalStateException(
					"getWritableDatabase called recursively");
		}

		boolean success = false;
		SQLiteDatabase oldDBToClose = null;
		SQLiteDatabase db = null;

		try {
			isOpening = true;

			// A null name gives an in-memory database, which is lost when the handle is closed.
			if (name == null) {
				db = SQLiteDatabase.create(null);
			} else {
				// A file located by AssetDbUtils takes precedence. Only when it returns null is
				// the database opened by name in the app's private database directory.
				File f = AssetDbUtils.getDatabaseFile(context, name);
				if (f != null) {
					db = SQLiteDatabase.openOrCreateDatabase(f.getPath(),
							factory);
				} else {
					db = context.openOrCreateDatabase(name,
							Context.MODE_PRIVATE, factory);
				}
			}
			// A new database reports version 0 and gets onCreate. Any other mismatch goes to
			// onUpgrade, including a stored version higher than this.version (for example, 15
			// against 14).
			int version = db.getVersion();
			if (version != this.version) {
				// If a callback throws, the schema changes and setVersion roll back together. The
				// next open therefore sees the old version and retries.
				db.beginTransaction();
				try {
					if (version == 0) {
						onCreate(db);
					} else {
						onUpgrade(db, version, this.version);
					}
					db.setVersion(this.version);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
			// onOpen runs outside the transaction and after the version is stored, on both the
			// new-database and the existing-database paths.
			onOpen(db);
			success = true;
			return db;
		} finally {
			// On success the new handle replaces the cached one, and the old one is closed only
			// after the swap. On failure the new handle is closed and the cache is left as it was.
			isOpening = false;
			if (success) {
				if (database != null) {
					oldDBToClose = database;
				}
				database = db;
			} else {
				if (db != null)
					db.close();
			}

			if (oldDBToClose != null) {
				try {
					// A failure while closing the old handle is ignored so it cannot replace the
					// return value or the exception already in flight.
					oldDBToClose.close();
				} catch (Exception e) {
					/* Do nothing */
				}
			}
		}
	}

	/**
	 * Called when the database is created for the first time. This is where the
	 * creation of tables and the initial population of the tables should
	 * happen.
	 * 
	 * @param db
	 *            The database.
	 */
	public abstract void onCreate(SQLiteDatabase db);

	/**
	 * Called when the database needs to be upgraded. The implementation should
	 * use this method to drop tables, add tables, or do anything else it needs
	 * to upgrade to the new schema version.
	 * 
	 * @param db
	 *            The database.
	 * @param oldVersion
	 *            The old database version.
	 * @param newVersion
	 *            The new database version.
	 */
	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion);

	/**
	 * Called before this class returns the opened database object to a User.
	 * Called after {@link #onCreate} and/or {@link #onUpgrade} if they are
	 * called. This can be used to configure the opened database before its
	 * handle is returned to the user.
	 * 
	 * @param db
	 *            The database.
	 */
	public void onOpen(SQLiteDatabase db) {
	}
}
