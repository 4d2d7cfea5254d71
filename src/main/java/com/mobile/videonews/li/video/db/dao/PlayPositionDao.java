/*
 * Keeps a saved playback position for each content id in an ORMLite table, through one lazily
 * created shared instance. onInit must run before any data method: it stores the context, gets the
 * shared database helper through onCreateTables, and takes the DAO from that helper. onDestroy
 * releases the helper. Every lookup, save and delete matches at most one row on the cont_id
 * column. Every data method is synchronized on the single instance, so calls from several threads
 * run one at a time.
 */
package com.mobile.videonews.li.video.db.dao;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.mobile.videonews.li.sdk.db.lifecycle.DbLifecycle;
import com.mobile.videonews.li.video.db.LiVideoDBHelper;
import com.mobile.videonews.li.video.db.model.PlayPosition;

import java.util.List;

/**
 * 播放位置管理器
 */
public class PlayPositionDao implements DbLifecycle {
	private final String tag = getClass().getSimpleName();
	/**
	 * Created on the first getInstance call; onDestroy does not reset it, so the same object is
	 * reused after a destroy.
	 */
	private static PlayPositionDao instance;
	private Context context;
	private LiVideoDBHelper dbHelper;
	/**
	 * Assigned only in onInit, so every data method needs onInit to have run first.
	 */
	private Dao<PlayPosition, String> dao;

	private PlayPositionDao() {
	}

	/**
	 * Synchronized so that two threads making the first call at the same time still create only
	 * one instance.
	 */
	public static synchronized PlayPositionDao getInstance() {
		if (instance == null) {
			instance = new PlayPositionDao();
		}
		return instance;
	}

	@Override
	public void onInit(Context _context) {
		this.context = _context;
		onCreateTables();
		dao = dbHelper.getPlayPositionDao();
	}

	@Override
	public void onCreateTables() {
		// The guard stops a repeated onInit from taking a second helper reference, because
		// OpenHelperManager counts each getHelper against one releaseHelper.
		if (dbHelper == null) {
			dbHelper = OpenHelperManager.getHelper(context,
					LiVideoDBHelper.class);
		}
	}

	@Override
	public void onDestroy() {
		if (dbHelper != null) {
			OpenHelperManager.releaseHelper();
			// Nulling the field lets a later onInit acquire a fresh helper.
			dbHelper = null;
		}
	}

	/**
	 * A null argument is ignored.
	 */
	public synchronized void savePosition(PlayPosition pp) {
		if (pp != null) {
			savePosition(pp.contId, pp.position);
		}
	}

	public synchronized void savePosition(String contId, long position) {
		try {
			// A null or empty id writes nothing and skips the trim.
			if (!TextUtils.isEmpty(contId)) {
				QueryBuilder<PlayPosition, String> queryBuilder = dao
						.queryBuilder();
				queryBuilder.where().eq("cont_id", contId);
				PreparedQuery<PlayPosition> prepare = queryBuilder.limit(1L)
						.prepare();
				List<PlayPosition> results = dao.query(prepare);
				PlayPosition playEntity;
				// Reusing the fetched row carries over its stored identity, so createOrUpdate
				// updates that row instead of adding a second one for the same contId.
				if (results != null && results.size() > 0) {
					playEntity = results.get(0);
				} else {
					playEntity = new PlayPosition();
				}
				playEntity.contId = contId;
				playEntity.position = position;
				playEntity.updateTime = System.currentTimeMillis();
				dao.createOrUpdate(playEntity);

				// The trim runs after each successful write, inside the same synchronized call.
				trimRecords();
			}
		} catch (Exception e) {
			// Failures are only logged, and the caller gets no signal.
			e.printStackTrace();
		}
	}

	/**
	 * Returns the stored row for contId, or null when no row exists or the query fails.
	 */
	public synchronized PlayPosition getRecord(String contId) {
		PlayPosition ret = null;
		try {
			QueryBuilder<PlayPosition, String> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("cont_id", contId);
			PreparedQuery<PlayPosition> prepare = queryBuilder.limit(1L)
					.prepare();
			List<PlayPosition> results = dao.query(prepare);
			if (results != null && results.size() > 0) {
				ret = results.get(0);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Returns the saved position, or 0 when there is no row or the query fails, so a saved 0
	 * cannot be told apart from a missing record.
	 */
	public synchronized long getPlayPositionTime(String contId) {
		try {
			QueryBuilder<PlayPosition, String> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("cont_id", contId);
			PreparedQuery<PlayPosition> prepare = queryBuilder.limit(1L)
					.prepare();
			List<PlayPosition> results = dao.query(prepare);
			if (results != null && results.size() > 0) {
				return results.get(0).position;
			}
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * Removes at most one row for contId. A missing id and any failure both pass silently.
	 */
	public synchronized void deletePosition(String contId) {
		try {
			QueryBuilder<PlayPosition, String> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("cont_id", contId);
			PreparedQuery<PlayPosition> prepare = queryBuilder.limit(1L)
					.prepare();
			List<PlayPosition> results = dao.query(prepare);
			if (results != null && results.size() > 0) {
				dao.delete(results.get(0));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes by contId, so it removes the stored row with that id even when pp is a different
	 * object.
	 */
	public synchronized void deleteRecord(PlayPosition pp) {
		deletePosition(pp.contId);
	}

	// 只保留最近的10条记录
	public synchronized void trimRecords() {
		try {
			// Keeps the 10 rows saved last. Ranking is by updateTime, so updating an existing row
			// moves it up.
			dao.executeRawNoArgs("delete from play_position where id not in \n"
					+ "(select id from play_position order by time desc limit "
					+ 10 + ")");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empties the whole table, whatever the content id.
	 */
	public synchronized void clearRecords() {
		try {
			dao.executeRawNoArgs("delete from play_position");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
