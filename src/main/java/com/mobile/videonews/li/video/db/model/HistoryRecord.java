/*
 * Maps one row of the ORMLite table "record" to public fields: a key, its content and an update
 * time stored as a long. Records sort by their key text ignoring case, not by update time.
 */
package com.mobile.videonews.li.video.db.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mobile.videonews.li.sdk.db.entity.BaseEntity;

@DatabaseTable(tableName = HistoryRecord.TABLE_NAME)
public class HistoryRecord extends BaseEntity implements Comparable {
    private static final long serialVersionUID = 7827554045593774881L;
    public static final String TABLE_NAME = "record";

    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_TIME = "time";

    @DatabaseField(columnName = COLUMN_KEY, dataType = DataType.STRING)
    public String key;
    @DatabaseField(columnName = COLUMN_CONTENT, dataType = DataType.STRING)
    public String content;
    @DatabaseField(columnName = COLUMN_TIME, dataType = DataType.LONG)
    public long updateTime;

    @Override
    public int compareTo(Object obj) {
        // Comparable is raw here, so the cast throws ClassCastException if the argument is not a
        // HistoryRecord; only compare records with each other.
        return compareByKey((HistoryRecord) obj);
    }

    public int compareByKey(HistoryRecord obj) {
        // compareToIgnoreCase makes "Abc" and "abc" compare as 0, so sorting treats them as equal
        // keys. A null key on this record throws NullPointerException.
        return this.key.compareToIgnoreCase(obj.key);
    }
}
