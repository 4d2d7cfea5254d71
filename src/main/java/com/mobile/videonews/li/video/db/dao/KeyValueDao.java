/*
 * Keeps one shared instance over the record table. onInit stores the context, gets the
 * LiVideoDBHelper through OpenHelperManager and takes its record DAO; only then can put, get,
 * remove and removeLike work by key. Each data method is synchronized on the instance and prints
 * database errors without throwing them, so callers see null or no change instead of an exception.
 */
package com.mobile.videonews.li.video.db.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.mobile.videonews.li.sdk.db.lifecycle.DbLifecycle;
import com.mobile.videonews.li.video.db.LiVideoDBHelper;
import com.mobile.videonews.li.video.db.model.HistoryRecord;

import java.util.List;

/**
 * key-value 缓存（record 表），值为序列化后的协议 JSON
 */
public class KeyValueDao implements DbLifecycle {
	private static KeyValueDao instance;
	private Context context;
	private LiVideoDBHelper dbHelper;
	private Dao<HistoryRecord, Integer> dao;

	private KeyValueDao() {
	}

	public static synchronized KeyValueDao getInstance() {
		if (instance == null) {
			instance = new KeyValueDao();
		}
		return instance;
	}

	@Override
	public void onInit(Context _context) {
		this.context = _context;
		// onCreateTables reads context, so the context must be set first. Its null check keeps
		// repeated onInit calls from getting the helper twice.
		onCreateTables();
		dao = dbHelper.getRecordDao();
	}

	@Override
	public void onCreateTables() {
		if (dbHelper == null) {
			dbHelper = OpenHelperManager.getHelper(context, LiVideoDBHelper.class);
		}
	}

	@Override
	public void onDestroy() {
		if (dbHelper != null) {
			// Each getHelper is matched by one releaseHelper. Setting dbHelper to null keeps a
			// second onDestroy from releasing again.
			OpenHelperManager.releaseHelper();
			dbHelper = null;
		}
	}

	/**
	 * Updates the row stored under key, or creates one.
	 */
	public synchronized void put(String key, String content) {
		try {
			// Reusing the row already stored keeps its id, so createOrUpdate updates it instead of
			// adding a second row for the key.
			HistoryRecord record = get(key);
			if (record == null) {
				record = new HistoryRecord();
				record.key = key;
			}
			record.content = content;
			record.updateTime = System.currentTimeMillis();
			dao.createOrUpdate(record);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when nothing is stored under key.
	 */
	public synchronized HistoryRecord get(String key) {
		try {
			// SelectArg binds the key as an argument, so quotes or % in it are compared literally.
			List<HistoryRecord> results = dao.queryBuilder().limit(1L).where()
					.eq(HistoryRecord.COLUMN_KEY, new SelectArg(key)).query();
			if (results != null && results.size() > 0) {
				return results.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public synchronized void remove(String key) {
		delete(key, false);
	}

	/**
	 * Removes every row whose key matches a SQL LIKE pattern, e.g. "PREFIX_%".
	 */
	public synchronized void removeLike(String pattern) {
		delete(pattern, true);
	}

	private void delete(String key, boolean like) {
		try {
			DeleteBuilder<HistoryRecord, Integer> builder = dao.deleteBuilder();
			if (like) {
				// With like, % and _ act as wildcards. With eq they match only themselves.
				builder.where().like(HistoryRecord.COLUMN_KEY, new SelectArg(key));
			} else {
				builder.where().eq(HistoryRecord.COLUMN_KEY, new SelectArg(key));
			}
			// When no row matches, nothing is deleted and nothing is thrown.
			builder.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
