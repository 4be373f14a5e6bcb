/*
 * Keeps one shared SQLiteOpenHelper for the database named in Constant. When the database is first
 * created, it fills the database from the create.sql and insert.sql assets, which FileUtils reads.
 */
package com.raldanex.Reasoning.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldanex.Reasoning.constant.Constant;
import com.raldanex.Reasoning.util.FileUtils;

import java.util.List;

public class DBConnection extends SQLiteOpenHelper {
	private static DBConnection dbConnection = null;
	private static Context context = null;

	/**
	 * インスタンス生成
	 */
	public static DBConnection getInstance(final Context context) {
		// The instance is checked again inside the lock, so threads that race on the first call
		// still build just one instance.
		if (dbConnection == null) {
			synchronized (DBConnection.class) {
				if (dbConnection == null) {
					dbConnection = new DBConnection(context);
				}
			}
		}
		return dbConnection;
	}

	private DBConnection(final Context context) {
		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
		DBConnection.context = context;
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		initDatabase(db);
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {

	}

	private void initDatabase(final SQLiteDatabase db) {
		// If any statement throws, the success mark is skipped and endTransaction rolls back both
		// scripts together.
		db.beginTransaction();

		try {
			// Each line of the asset runs as its own statement, so every SQL statement must fit on
			// a single line.
			List<String> sql = FileUtils.readFile(context, "create.sql", "UTF-8");
			for (int i = 0; i < sql.size(); i++) {
				db.execSQL(sql.get(i));
			}
			
			sql = FileUtils.readFile(context, "insert.sql", "UTF-8");
			for (int i = 0; i < sql.size(); i++) {
				db.execSQL(sql.get(i));
			}
			
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
}
