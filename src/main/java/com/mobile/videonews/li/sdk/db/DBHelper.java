/*
 * Abstract OrmLite open helper that hands table creation and upgrades to subclasses through
 * createTables and upgradeTables. The constructor reads the database name and version from static
 * fields, so setDatabaseName and setDatabaseVersion must be called before any instance is built.
 */
package com.mobile.videonews.li.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

public abstract class DBHelper extends OrmLiteSqliteOpenHelper {

    public static String DATABASE_NAME = "";
    public static int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public abstract void createTables(ConnectionSource connection);

    public abstract void upgradeTables(ConnectionSource connection, int oldVersion, int newVersion);

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connection) {
        createTables(connection);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connection, int oldVersion, int newVersion) {
        upgradeTables(connection, oldVersion, newVersion);
    }

    public static void setDatabaseName(String databaseName) {
        DATABASE_NAME = databaseName;
    }

    /**
     * Raising this above the stored version makes onUpgrade run with both numbers, for example 1
     * and 2.
     */
    public static void setDatabaseVersion(int databaseVersion) {
        DATABASE_VERSION = databaseVersion;
    }

}
