/*
 * Maps one row of the ORMLite table "play_position". Each row holds a content id string, a saved
 * playback position and the time it was last updated, both of the last two stored as longs.
 */
package com.mobile.videonews.li.video.db.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mobile.videonews.li.sdk.db.entity.BaseEntity;

@DatabaseTable(tableName = PlayPosition.TABLE_NAME)
public class PlayPosition extends BaseEntity {
    private static final long serialVersionUID = 7827554045593774881L;
    public static final String TABLE_NAME = "play_position";

    public static final String COLUMN_CONT_ID = "cont_id";
    public static final String COLUMN_POSITION = "position";
    public static final String COLUMN_TIME = "time";

    /**
     * The annotation here sets no id or unique flag, so this mapping alone does not stop two rows
     * from sharing one contId.
     */
    @DatabaseField(columnName = COLUMN_CONT_ID, dataType = DataType.STRING)
    public String contId;
    @DatabaseField(columnName = COLUMN_POSITION, dataType = DataType.LONG)
    public long position;
    @DatabaseField(columnName = COLUMN_TIME, dataType = DataType.LONG)
    public long updateTime;
}
