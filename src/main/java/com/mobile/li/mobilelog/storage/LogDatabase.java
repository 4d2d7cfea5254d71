/*
 * Singleton wrapper around one SQLite table, "datas", where each log is a row of JSON text plus
 * its insert time in milliseconds. open must be called before any other method, because it sets
 * the database name and creates the helper they all use. Every operation is synchronized, opens
 * the writable database and closes it again before returning.
 */
package com.mobile.li.mobilelog.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mobile.li.mobilelog.core.log.Logger;
import com.mobile.li.mobilelog.storage.record.LogRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogDatabase {
    public static String TAG = "DBHelper";

    private static String dbName = "";//数据库名称
    private static final String TABLE_NAME = "datas";
    private static final int DB_VERSION = 4;
    private DbOpenHelper helper;
    private static LogDatabase instance = null;
    private LogDatabase() {
    }

    /**
     * 通过synchronized关键字来保证线程的安全。
     *
     * @return LogDatabase 实例。
     */
    public static synchronized LogDatabase getInstance() {
        if (instance == null) {
            instance = new LogDatabase();
        }
        return instance;
    }

    /**
     * 设置数据库名称并创建数据库帮助类.
     *
     * @param context Context.
     * @param newDbName String.
     */
    public void open(Context context,String newDbName){
        // The name is static and must be set before the helper is built, because the helper's
        // constructor reads it.
        this.dbName = newDbName;
        helper = new DbOpenHelper(context);
    }

    private static final String CREATE_TABLE_SQL = "create table datas (_id integer primary key autoincrement, "
            +"_data text,"
            +"_time integer);";

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context) {
            super(context, dbName, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try{
                db.execSQL(CREATE_TABLE_SQL);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            Logger.error(dbName,"Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            // Upgrading drops the table, so any logs not yet uploaded are lost when the schema
            // version rises.
            db.execSQL("DROP TABLE IF EXISTS datas");
            onCreate(db);
        }
    }

    public synchronized boolean insertRecord(LogRecord record){
        SQLiteDatabase db = helper.getWritableDatabase();
        long rowId = 0;
        ContentValues iniValues = new ContentValues();
        iniValues.put("_data", record.getData());
        // The row is stamped with the current time here, and deleteOlderThan compares against this
        // stamp.
        iniValues.put("_time", new Date().getTime());
        rowId = db.insert(TABLE_NAME, null, iniValues);
        db.close();
        // SQLite insert returns -1 on failure, so false means the row was not stored.
        return (rowId > 0);
    }

    public synchronized boolean deleteById(int id){
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deletes every row with an id up to and including the given one, not just that row; for
        // example, 5 removes rows 1 to 5.
        int count_id = db.delete(TABLE_NAME, "_id <='" + id + "'", null);
        db.close();
        return (count_id > 0);
    }

    public synchronized boolean deleteOlderThan(long time){
        SQLiteDatabase db = helper.getWritableDatabase();
        // time is in epoch milliseconds, like the _time stamps, and rows stamped exactly at time
        // are removed too.
        int count_id = db.delete(TABLE_NAME, "_time <='" + time + "'", null);
        db.close();
        return (count_id > 0);
    }

    public synchronized List<LogRecord> getAllRecords(){
        List<LogRecord> recordList = new ArrayList<LogRecord>();
        SQLiteDatabase db = helper.getWritableDatabase();
        try{
            Cursor cursor = db.query(TABLE_NAME,
                        new String[] { "_id", "_data", "_time"}, null, null, null, null, null);
            int count = cursor.getCount();
            cursor.moveToFirst();
            for(int i = 0; i < count; i++){
                // Only id and data are filled; setTime is not called for records in this list.
                LogRecord record = new LogRecord();
                record.setId(cursor.getInt(0));
                record.setData(cursor.getString(1));
                recordList.add(record);
                cursor.moveToNext();
            }
            cursor.close();
        }catch(SQLException e){
            e.printStackTrace();
        }finally{
            db.close();
        }
        return recordList;
    }

    public synchronized LogRecord getRecordById(int dbId){
        // With no matching row, the blank record is returned rather than null. _id is the primary
        // key, so at most one row matches.
        LogRecord record = new LogRecord();
        SQLiteDatabase db = helper.getWritableDatabase();
        try{
            Cursor cursor = db.query(TABLE_NAME,
                        new String[] { "_id", "_data", "_time"}, "_id ='" + dbId + "'", null, null, null, null);
            int count = cursor.getCount();
            cursor.moveToFirst();
            for(int i = 0; i < count; i++){
                record.setId(cursor.getInt(0));
                record.setData(cursor.getString(1));
                record.setTime(cursor.getLong(2));
                cursor.moveToNext();
            }
            cursor.close();
        }catch(SQLException e){
            e.printStackTrace();
        }finally{
            db.close();
        }
        return record;
    }


}
