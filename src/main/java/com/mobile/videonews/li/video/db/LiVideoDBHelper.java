/*
 * Declares the app's ORMLite schema of two tables, HistoryRecord and PlayPosition. It does this
 * through DBHelper's createTables and upgradeTables hooks and hands out a typed DAO for each
 * table. Every SQLException is rethrown as a RuntimeException, so a schema or DAO failure reaches
 * the caller instead of a null.
 */
package com.mobile.videonews.li.video.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mobile.videonews.li.sdk.db.DBHelper;
import com.mobile.videonews.li.video.db.model.HistoryRecord;
import com.mobile.videonews.li.video.db.model.PlayPosition;

import java.sql.SQLException;

/**
 * 数据库：key-value 缓存表(record)与播放位置表(play_position)
 */
public class LiVideoDBHelper extends DBHelper {

	/**
	 * Built by OpenHelperManager through reflection, so this constructor must stay public.
	 */
	public LiVideoDBHelper(Context context) {
		super(context);
	}

	@Override
	public void createTables(ConnectionSource connection) {
		try {
			// IfNotExists makes the call harmless when a table is already there.
			TableUtils.createTableIfNotExists(connection, HistoryRecord.class);
			TableUtils.createTableIfNotExists(connection, PlayPosition.class);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Both tables only cache data, so an upgrade drops and recreates them.
	 */
	@Override
	public void upgradeTables(ConnectionSource connection, int oldVersion, int newVersion) {
		try {
			// The true flag ignores errors, so a table that is missing does not stop the upgrade.
			TableUtils.dropTable(connection, HistoryRecord.class, true);
			TableUtils.dropTable(connection, PlayPosition.class, true);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		// Recreation comes after both drops, so the new tables follow the current model classes.
		createTables(connection);
	}

	public Dao<PlayPosition, String> getPlayPositionDao() {
		return dao(PlayPosition.class);
	}

	public Dao<HistoryRecord, Integer> getRecordDao() {
		return dao(HistoryRecord.class);
	}

	/**
	 * D is inferred from the getter's return type, so each getter gets its typed Dao without a
	 * cast.
	 */
	private <D extends Dao<T, ?>, T> D dao(Class<T> cls) {
		try {
			return getDao(cls);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
